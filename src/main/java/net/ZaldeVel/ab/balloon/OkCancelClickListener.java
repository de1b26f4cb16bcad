/*
 * Handles the dot popup's OK and Cancel clicks. Cancel only closes the popup. OK copies both dots'
 * function, color and slider values into TrainingSettings and the active check box into
 * SelectionManager, then closes the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;
import net.ZaldeVel.hud2.SelectionManager;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class OkCancelClickListener implements EventTopicSubscriber{

	private DotSettingsPopup popup;

	OkCancelClickListener(DotSettingsPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onEvent(String id, Object event) {
		ButtonClickedEvent buttonEvent = (ButtonClickedEvent) event;

		// Clicks count only while this popup is topmost in PopupManager2.
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())){
			if (buttonEvent.getButton().getId().equals("dotButtonCancel")){
				popup.refresh();
			}
			if (buttonEvent.getButton().getId().equals("dotButtonOk")){
				for (int i = 0; i < 2; i++) {
					DropDown x0; {
						x0 = popup.popupElement.findNiftyControl("dropDownFunction" + i, DropDown.class);
						// Stored indices match the order in which the popup adds items.
						TrainingSettings.getInstance().setDotFunction(i, x0.getSelectedIndex());
					}
					DropDown x1; {
						x1 = popup.popupElement.findNiftyControl("dropDownColor" + i, DropDown.class);
						TrainingSettings.getInstance().setDotColor(i, x1.getSelectedIndex());
					}
					Slider x2; {
						x2 = popup.popupElement.findNiftyControl("sliderActivation" + i, Slider.class);
						// The float step count from 0 to 10 is truncated to int; for example, 7.0
						// becomes 7, which is later shown as 3.5%.
						TrainingSettings.getInstance().setDotActivationDoublePercentage(i, (int)x2.getValue());
					}
				}
				// Read if "dot" is enabled
				CheckBox c0; {
					c0 = popup.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
					SelectionManager.getInstance().setOptionB(c0.isChecked());
					// The pending flag is raised on every OK, whether or not anything changed.
					TrainingSettings.getInstance().setDotUpdatePending(true);
				}

				popup.refresh();
			}
		}
	}
}

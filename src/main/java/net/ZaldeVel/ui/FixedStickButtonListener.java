/*
 * Handles the Ok and Cancel clicks of the fixed stick popup. Cancel only closes it. Ok first
 * copies the chosen function index, the slider value and the active flag into the TrainingSettings
 * singleton, then closes it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The listener for the button events in the popup.
 */
final class FixedStickButtonListener implements EventTopicSubscriber {
	/**
	 * The popup this listener belongs to.
	 */
	private FixedStickPopup owner;
	
	FixedStickButtonListener(final FixedStickPopup owner) {
		this.owner = owner;
	}
	/**
	 * Button click event.
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		// The popup subscribes this listener only to ButtonClickedEvent topics, so the cast holds.
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Clicks are ignored unless PopupManager2 reports this popup as the topmost one.
		if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
			if (event.getButton().getId().equals("fixedStickButtonCancel")) {
				owner.refresh();
			}
			if (event.getButton().getId().equals("fixedStickButtonOk")) {
				DropDown<?> dropDown;
				dropDown = owner.popup.findNiftyControl("dropDownFunction", DropDown.class);
				// The index follows the order in which FixedStickPopup added the four function
				// names.
				TrainingSettings.getInstance().setFixedStickFunction(dropDown.getSelectedIndex());

				Slider sliderValue = owner.popup.findNiftyControl("sliderValue", Slider.class);
				// The cast drops the fraction toward zero, so -12.7 would be stored as -12; the
				// slider's step of 1 normally gives whole values.
				TrainingSettings.getInstance().setFixedStickPercentage((int) sliderValue.getValue());
				CheckBox checkBoxActive = owner.popup.findNiftyControl("checkBoxActive", CheckBox.class);
				TrainingSettings.getInstance().setFixedStickActive(checkBoxActive.isChecked());
				owner.refresh();
			}
		}
	}
}

/*
 * Handles the popup's Cancel and OK buttons through one subscriber that tells them apart by button
 * id. Cancel closes the popup through refresh() and calls the callback's onClose without touching
 * TrainingSettings. OK copies every checkbox, dropdown and slider into TrainingSettings, then
 * closes the popup and calls onStart.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.Slider;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener implements EventTopicSubscriber {
	private PromenadePopup2 popup;

	ButtonClickListener(final PromenadePopup2 popup) {
		this.popup = popup;
	}

	public final void onEvent(final String id, final Object arg) {
		final ButtonClickedEvent event = ((ButtonClickedEvent)arg);

		// A click does nothing unless PopupManager2 reports this popup as the top one.
		if (!PopupManager2.getInstance().isTopPopup(popup.getId2())) return;

		if (event.getButton().getId().equals("promenadeButtonCancel")) {
			// The popup is closed before the callback runs, and onClose is skipped when no
			// callback was given.
			popup.refresh();
			if (popup.callback != null) popup.callback.onClose();
		}

		if (event.getButton().getId().equals("promenadeButtonOk")) {
			{
				// Only the Helix box of each axis is read, because CheckBoxSyncListener2 keeps its
				// Me partner in the opposite state.
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxPitchHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadePitchControl(checkBox.isChecked());
			}
			{
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxNickHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadeNickControl(checkBox.isChecked());
			}
			{
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxRollHelix", CheckBox.class);
				TrainingSettings.getInstance().setPromenadeRollControl(checkBox.isChecked());
			}
			{
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxRudderHelix", CheckBox.class);
				// The rudder checkbox is saved as the yaw setting.
				TrainingSettings.getInstance().setPromenadeYawControl(checkBox.isChecked());
			}
			
			{
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxInverted", CheckBox.class);
				TrainingSettings.getInstance().setPromenadeInverted(checkBox.isChecked());
			}
			{
				final CheckBox checkBox = popup.popupElement.findNiftyControl("checkBoxReverse", CheckBox.class);
				TrainingSettings.getInstance().setPromenadeReverse(checkBox.isChecked());
			}

			{
				// Dropdowns are stored as selected indices, so these indices only mean something
				// in the item order PromenadePopup2 adds; for example, index 0 of dropDownArea is
				// "S".
				final DropDown dropDownHeight = popup.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
				TrainingSettings.getInstance().setPromenadeHeight(dropDownHeight.getSelectedIndex());
				final DropDown dropDownRevolveTime = popup.popupElement.findNiftyControl("dropDownRevolveTime", DropDown.class);
				TrainingSettings.getInstance().setPromenadeRotationSpeed(dropDownRevolveTime.getSelectedIndex());
				final DropDown dropDownArea = popup.popupElement.findNiftyControl("dropDownArea", DropDown.class);
				TrainingSettings.getInstance().setPromenadeArea(dropDownArea.getSelectedIndex());
			}
			
			{
				final Slider slider = popup.popupElement.findNiftyControl("sliderAlgorithm", Slider.class);
				// The slider's float value is rounded before it is stored, so 3.4 is saved as 3.
				TrainingSettings.getInstance().setPromenadeAlgorithm(Math.round(slider.getValue()));
			}
			
			// All settings are written before onStart is called, so the callback sees the new
			// values.
			popup.refresh();
			if (popup.callback != null) popup.callback.onStart();
		}
	}
}

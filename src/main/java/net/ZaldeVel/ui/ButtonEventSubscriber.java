/*
 * Handles the notification dialog's Ok and Cancel clicks, which NotificationPopup sends to this
 * one subscriber, so the handler tells them apart by button id. Cancel only closes the popup,
 * leaving TrainingSettings as it was. Ok copies each drop-down's selected index and the active
 * checkbox into TrainingSettings, refreshes the indicators, then closes. A click does nothing
 * unless this popup is the top one in PopupManager2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.control.IndicatorController;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listen for "Ok" or "Cancel" button click
 * 
 */
final class ButtonEventSubscriber implements EventTopicSubscriber {
	/**
	 * Dialog being served: its popupElement is searched for controls and its refresh closes it.
	 */
	private NotificationPopup popup;

	/**
	 * Construct.
	 * 
	 * @param thePopup
	 *            Popup dialog
	 */
	ButtonEventSubscriber(final NotificationPopup thePopup) {
		this.popup = thePopup;
	}

	public final void onEvent(final String topic, final Object data) {
		// The cast holds because this subscriber is only registered for ButtonClickedEvent.
		ButtonClickedEvent event = (ButtonClickedEvent) data;
		// A click is ignored while another popup is above this one.
		if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
			if (event.getButton().getId().equals("notificationButtonCancel")) {
				// Nothing is written, so the next popup's setInitialValues shows the last saved
				// values again.
				this.popup.refresh();
			}

			if (event.getButton().getId().equals("notificationButtonOk")) {

				// Find and set values to controller settings (Nick)
				DropDown dropDown = this.popup.popupElement.findNiftyControl("dropDownNickUp", DropDown.class);
				// The stored value is the position in the list, not its text: for up/down lists
				// index 0 is "none" and 2 is "C#", so reordering items in populateDropDowns
				// changes what saved values mean.
				TrainingSettings.getInstance().setNotificationNickUp(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownNickDown", DropDown.class);
				TrainingSettings.getInstance().setNotificationNickDown(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownNickSensitivity", DropDown.class);
				// Sensitivity indices follow the "low", "medium", "high" order, so 1 is "medium".
				TrainingSettings.getInstance().setNotificationNickSensitivity(dropDown.getSelectedIndex());

				// Find and set values to controller settings (Roll)
				dropDown = this.popup.popupElement.findNiftyControl("dropDownRollUp", DropDown.class);
				TrainingSettings.getInstance().setNotificationRollUp(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownRollDown", DropDown.class);
				TrainingSettings.getInstance().setNotificationRollDown(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownRollSensitivity", DropDown.class);
				TrainingSettings.getInstance().setNotificationRollSensitivity(dropDown.getSelectedIndex());

				// Find and set values to controller settings (Yaw)
				dropDown = this.popup.popupElement.findNiftyControl("dropDownYawUp", DropDown.class);
				TrainingSettings.getInstance().setNotificationYawUp(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownYawDown", DropDown.class);
				TrainingSettings.getInstance().setNotificationYawDown(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownYawSensitivity", DropDown.class);
				TrainingSettings.getInstance().setNotificationYawSensitivity(dropDown.getSelectedIndex());

				// Find and set values to controller settings (Pitch)
				dropDown = this.popup.popupElement.findNiftyControl("dropDownPitchUp", DropDown.class);
				TrainingSettings.getInstance().setNotificationPitchUp(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownPitchDown", DropDown.class);
				TrainingSettings.getInstance().setNotificationPitchDown(dropDown.getSelectedIndex());
				dropDown = this.popup.popupElement.findNiftyControl("dropDownPitchSensitivity", DropDown.class);
				TrainingSettings.getInstance().setNotificationPitchSensitivity(dropDown.getSelectedIndex());

				// Active checkbox
				CheckBox checkBox = this.popup.popupElement.findNiftyControl("checkBoxActive", CheckBox.class);
				// The checked state is stored as a boolean, read back into the same checkbox by
				// setInitialValues.
				TrainingSettings.getInstance().setNotificationActive(checkBox.isChecked());

				// Update indicators
				IndicatorController.requestRefresh();
				IndicatorController.updateIndicators();

				// Closes the dialog with the same call Cancel uses.
				this.popup.refresh();
			}
		}
	}
}

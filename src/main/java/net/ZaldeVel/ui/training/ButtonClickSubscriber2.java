package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * This subscriber is responsible for processing the button click in the popup.
 */
final class ButtonClickSubscriber2 implements EventTopicSubscriber {
    /** The popup which fired the event. */
    private TorquePopup popup;

    /**
     * Constructor.
     * 
     * @param torquePopup   the popup which fired the event
     */
    ButtonClickSubscriber2(final TorquePopup torquePopup) {
        // This stores the popup whose buttons and controls this subscriber serves.
        super();
        this.popup = torquePopup;
    }

    /**
     * This method is invoked when a ButtonClickedEvent occurs.
     * 
     * @param topic    the id of the clicked button
     * @param data     the event
     */
    @Override
    public void onEvent(final String topic, final Object data) {
        // cast event object to ButtonClickedEvent
        ButtonClickedEvent event = (ButtonClickedEvent) data;

        // this subscriber can fire only if the "top popup" is referencing the
        // correct popup
        if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
            // "cancel" closes the popup and notifies the callback
            if (event.getButton().getId().equals("torqueButtonCancel")) {
                // The popup is closed before the callback runs, so the callback sees it already
                // gone.
                this.popup.refresh();
                // The callback may be null, in which case cancel only closes the popup.
                if (this.popup.callback != null) {
                    this.popup.callback.onClose();
                }
            }

            // "ok" stores the chosen values, closes the popup and notifies
            // the callback
            if (event.getButton().getId().equals("torqueButtonOk")) {
                // upload chosen values to the settings
                CheckBox box = this.popup.popup.findNiftyControl(
                                        "checkBoxPitchHelix", CheckBox.class);
                // Only the "helix" box is stored, because the sync subscriber keeps the "me" box
                // equal to its inverse.
                TrainingSettings.getInstance().setTorquePitchControl(
                                        box.isChecked());

                box = this.popup.popup.findNiftyControl(
                                        "checkBoxNickHelix", CheckBox.class);
                TrainingSettings.getInstance().setTorqueNickControl(
                                        box.isChecked());

                box = this.popup.popup.findNiftyControl(
                                        "checkBoxRollHelix", CheckBox.class);
                TrainingSettings.getInstance().setTorqueRollControl(
                                        box.isChecked());

                box = this.popup.popup.findNiftyControl(
                                        "checkBoxRudderHelix", CheckBox.class);
                TrainingSettings.getInstance().setTorqueYawControl(
                                        box.isChecked());

                box = this.popup.popup.findNiftyControl(
                                        "checkBoxReverse", CheckBox.class);
                TrainingSettings.getInstance().setTorqueInverted(
                                        box.isChecked());

                DropDown dd = this.popup.popup.findNiftyControl(
                                        "dropDownHeight", DropDown.class);
                // Each selected index is stored as it is, so it relies on the list order used in
                // TorquePopup.
                TrainingSettings.getInstance().setTorqueHeight(
                                        dd.getSelectedIndex());

                dd = this.popup.popup.findNiftyControl(
                                        "dropDownViewDirection",
                                        DropDown.class);
                TrainingSettings.getInstance().setTorqueView(
                                        dd.getSelectedIndex());

                dd = this.popup.popup.findNiftyControl(
                                        "dropDownRotationSpeed",
                                        DropDown.class);
                TrainingSettings.getInstance().setTorqueSpeed(
                                        dd.getSelectedIndex());

                dd = this.popup.popup.findNiftyControl(
                                        "dropDownArea", DropDown.class);
                TrainingSettings.getInstance().setTorqueArea(
                                        dd.getSelectedIndex());

                // The settings are stored first, then the popup is closed, and only after that is
                // onStart notified, so the callback reads the new values.
                this.popup.refresh();
                if (this.popup.callback != null) {
                    this.popup.callback.onStart();
                }
            }
        }
    }
}

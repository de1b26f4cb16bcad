/*
 * Reacts to clicks on the failure popup's buttons, but only while that popup is topmost in the
 * popup manager. Cancel just closes the popup through refresh. OK copies each row's frequency,
 * kind and active controls into the shared failure settings, stores the global report flag, turns
 * on auto-save, makes the helicopter visible again and then closes the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import net.ZaldeVel.settings.FailureSettings;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class FailureButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {

    private FailurePopup parent;

    FailureButtonListener(final FailurePopup parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(final String topic, final ButtonClickedEvent data) {

        // Exit if the popup shall not receive the button click:
        if (!PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
            return;
        }

        if (data.getButton().getId().equals("failureButtonCancel")) {
            this.parent.refresh();
        }

        if (data.getButton().getId().equals("failureButtonOk")) {

            // Rows are read from 0 to rowCount - 1 by indexed ids. For example, row 2 uses
            // dropDownFrequency.2, dropDownKind.2 and checkBoxActive.2, the same ids FailurePopup
            // fills when it opens.
            for (int i = 0; i < this.parent.rowCount; i++) {
                DropDown frequencyDropDown = this.parent.popup.findNiftyControl(
                        "dropDownFrequency." + String.valueOf(i),
                        DropDown.class);

                // The selected frequency index is stored unchanged as the failure level, and
                // FailurePopup selects it back by the same index.
                int level = frequencyDropDown.getSelectedIndex();

                DropDown kindDropDown = this.parent.popup.findNiftyControl(
                        "dropDownKind." + String.valueOf(i),
                        DropDown.class);

                // Kind index 0 is stored as an alarm; any other index stores false.
                boolean isAlarm = (kindDropDown.getSelectedIndex() == 0);

                CheckBox failureCheckBox = this.parent.popup.findNiftyControl(
                        "checkBoxActive." + String.valueOf(i),
                        CheckBox.class);

                boolean isActive = failureCheckBox.isChecked();

                FailureSettings.getInstance().setFailure(i, isActive, isAlarm, level);
            }

            CheckBox failureCheckBox = this.parent.popup.findNiftyControl(
                    "checkBoxFailureActivation",
                    CheckBox.class);

            FailureSettings.getInstance().setReportPending(failureCheckBox
                    .isChecked());

            FailureSettings.getInstance().setAutoSave(true);

            this.parent.owner.setHelicopterVisible(true);

            this.parent.refresh();
        }
    }
}

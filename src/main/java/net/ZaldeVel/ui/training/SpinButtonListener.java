/*
 * Handles clicks on the popup's OK and cancel buttons, both subscribed by SpinPopup. Cancel closes
 * the popup and calls the callback's onClose. OK first copies the checkbox state and the selected
 * height index into TrainingSettings, then closes the popup and calls onStart. Clicks are ignored
 * unless this popup is the topmost one in PopupManager2.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

final class SpinButtonListener implements EventTopicSubscriber {
    private SpinPopup popup;

    SpinButtonListener(SpinPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        ButtonClickedEvent event = (ButtonClickedEvent) data;

        // only react while this popup is the topmost one
        if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
            if (event.getButton().getId().equals("spinButtonCancel")) {
                this.popup.refresh();

                if (this.popup.callback != null) {
                    this.popup.callback.onClose();
                }
            }

            if (event.getButton().getId().equals("spinButtonOk")) {
                CheckBox cb = popup.popupElement.findNiftyControl("checkBoxOnlyHeightFixed", CheckBox.class);
                // Settings are written before onStart, so the callback sees the new values.
                TrainingSettings.getInstance().setNoCollectiveOnlyHeightFixed(cb.isChecked());

                DropDown dd = popup.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
                // Stores the index, not the label; SpinPopup uses it to reselect the same item the
                // next time the popup opens.
                TrainingSettings.getInstance().setNoCollectiveHeight(dd.getSelectedIndex());

                this.popup.refresh();

                if (this.popup.callback != null) {
                    this.popup.callback.onStart();
                }
            }
        }

    }
}

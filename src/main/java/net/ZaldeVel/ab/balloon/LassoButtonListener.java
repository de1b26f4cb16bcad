/*
 * Handles clicks on the lasso popup's two buttons, whose ids are the same in both button rows.
 * Cancel closes the popup and then tells the training callback to close. Ok first writes the
 * selected index of each of the four drop-downs to the training settings, then closes the popup
 * and tells the callback to start.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import org.bushe.swing.event.EventTopicSubscriber;

final class LassoButtonListener implements EventTopicSubscriber {
    private LassoPopup lasso;

    LassoButtonListener(LassoPopup lasso) {
        this.lasso = lasso;
    }

    @Override
    public void onEvent(String topic, Object data) {
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        final LassoButtonListener self = this;
        // Events are ignored unless this popup is the top one in the popup manager, so a click
        // arriving while another popup sits above it does nothing.
        if (PopupManager2.getInstance().isTopPopup(self.lasso.getId2())) {
            if (event.getButton().getId().equals("lassoButtonCancel")) {
                self.lasso.refresh();
                if (self.lasso.callback != null) {
                    self.lasso.callback.onClose();
                }
            }
            if (event.getButton().getId().equals("lassoButtonOk")) {
                DropDown dropDownLength = self.lasso.popup.findNiftyControl("dropDownLength", DropDown.class);
                // The selected index is stored rather than the item text. LassoPopup selects the
                // same index again the next time the popup is built.
                TrainingSettings.getInstance().setLassoLength(dropDownLength.getSelectedIndex());
                DropDown dropDownWidth = self.lasso.popup.findNiftyControl("dropDownWidth", DropDown.class);
                TrainingSettings.getInstance().setLassoWidth(dropDownWidth.getSelectedIndex());
                DropDown dropDownDetails = self.lasso.popup.findNiftyControl("dropDownDetails", DropDown.class);
                TrainingSettings.getInstance().setLassoDetails(dropDownDetails.getSelectedIndex());
                DropDown dropDownHookPosition = self.lasso.popup.findNiftyControl("dropDownHookPosition", DropDown.class);
                TrainingSettings.getInstance().setLassoHook(dropDownHookPosition.getSelectedIndex());
                // The settings are written before the callback runs, so onStart already sees the
                // new values.
                self.lasso.refresh();
                if (self.lasso.callback != null) {
                    self.lasso.callback.onStart();
                }
            }
        }
    }
}

/*
 * Handles clicks on the reaction popup's Cancel and OK buttons. On OK it saves both drop-down
 * choices, and on either button it closes the popup and then notifies the popup's callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickListener2 implements EventTopicSubscriber<ButtonClickedEvent> {
    private ReactionPopup owner;

    ButtonClickListener2(ReactionPopup popup) {
        owner = popup;
    }

	public final void onEvent(String topic, ButtonClickedEvent data) {
        ButtonClickedEvent event = data;
        // Clicks are acted on only while this popup is the topmost one in PopupManager2, so
        // nothing happens while another managed popup is above it.
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {

            if (event.getButton().getId().equals("reactionButtonCancel")) {
                owner.refresh();
                // The callback is optional; when it is null, the popup just closes.
                if (owner.listener != null)
                    owner.listener.onClose();
            }

            if (event.getButton().getId().equals("reactionButtonOk")) {
            	// Both selected indices are stored in TrainingSettings before refresh closes the
            	// popup, and onStart runs last, so the callback sees the saved values.
            	DropDown dropDown = owner.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
            	TrainingSettings.getInstance().setReactionHeight(dropDown.getSelectedIndex());

            	DropDown dropDown2 = owner.popupElement.findNiftyControl("dropDownOrientation", DropDown.class);
            	TrainingSettings.getInstance().setReactionOrientation(dropDown2.getSelectedIndex());
                owner.refresh();
                if (owner.listener != null)
                	owner.listener.onStart();
            }
        }
    }
}

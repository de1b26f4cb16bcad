/*
 * Routes Nifty button clicks to the join-session popup, calling its cancel or connect action
 * depending on the clicked button's id.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class ButtonClickSubscriber
implements EventTopicSubscriber {
    private JoinSessionPopup dialog;

    ButtonClickSubscriber(JoinSessionPopup joinSessionPopup) {
        this.dialog = joinSessionPopup;
    }

    public final void onEvent(String string, Object object) {
        ButtonClickedEvent buttonClickedEvent = (ButtonClickedEvent)object;
        // Clicks count only while this popup is topmost in PopupManager2, so a popup layered above
        // it stops them. Button ids other than the two matched below do nothing.
        if (PopupManager2.getInstance().isTopPopup(this.dialog.getId2())) {
            if (buttonClickedEvent.getButton().getId().equals("clientButtonCancel")) {
                this.dialog.cancel();
            }
            if (buttonClickedEvent.getButton().getId().equals("clientButtonOk")) {
                this.dialog.connect();
            }
        }
    }
}

/*
 * Turns closing the join-session popup's window into a cancel of that popup, acting only while it
 * is the topmost popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedSubscriber
implements EventTopicSubscriber {
    private JoinSessionPopup dialog;

    WindowClosedSubscriber(JoinSessionPopup joinSessionPopup) {
        this.dialog = joinSessionPopup;
    }

    public final void onEvent(String string, Object object) {
        WindowClosedEvent windowClosedEvent = (WindowClosedEvent)object;
        // This check keeps a close event from cancelling the join dialog while another popup sits
        // above it.
        if (PopupManager2.getInstance().isTopPopup(this.dialog.getId2())) {
            this.dialog.cancel();
        }
    }
}

/*
 * Closes the reaction popup when its window reports closing, but only while that popup is topmost
 * in PopupManager2. Unlike the Cancel button, it calls no callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener2 implements EventTopicSubscriber<WindowClosedEvent> {
    private ReactionPopup owner;

    WindowCloseListener2(ReactionPopup popup) {
        owner = popup;
    }

    public final void onEvent(String topic, WindowClosedEvent data) {
        // If another managed popup sits above, the event is ignored and this popup stays open in
        // PopupManager2.
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            owner.refresh();
        }
    }
}

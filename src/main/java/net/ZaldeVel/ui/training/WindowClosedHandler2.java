/*
 * Reacts to the window's close event by closing the popup through refresh(), but only while this
 * popup is topmost. Unlike the cancel button, it does not call the callback, so no onClose is
 * reported.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Event handler to react to the close button of the window
 * 
 */
final class WindowClosedHandler2 implements EventTopicSubscriber {
    private ReplayPopup owner;

    WindowClosedHandler2(final ReplayPopup owner) {
        this.owner = owner;
    }
    
    @SuppressWarnings({ "unchecked" })
    @Override
    public void onEvent(String topic, Object data) {
        final WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            owner.refresh();
        }
    }
}

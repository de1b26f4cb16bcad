/*
 * Closes the popup when its window reports a WindowClosedEvent, but only while this popup is
 * topmost. Unlike cancel, it does not call the callback.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

final class SpinWindowCloseListener implements EventTopicSubscriber {
    private SpinPopup popup;

    SpinWindowCloseListener(SpinPopup popup) {
        this.popup = popup;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;

        if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
            this.popup.refresh();
        }
    }
}

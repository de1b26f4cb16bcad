/*
 * Closes the trim popup through PopupManager2 when the window's close event arrives, but only
 * while this window is the top popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class TrimCloseListener implements EventTopicSubscriber {

    private TrimWindow window;

    TrimCloseListener(TrimWindow window) {
        this.window = window;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;

        if (PopupManager2.getInstance().isTopPopup(window.getId2())) {
            window.refresh();
        }
    }
}

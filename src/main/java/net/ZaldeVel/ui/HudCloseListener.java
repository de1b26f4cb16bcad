/*
 * On a window-closed event, asks the about popup to refresh, but only while that popup is the
 * topmost one in PopupManager2; otherwise the event is ignored.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class HudCloseListener implements EventTopicSubscriber {
    private AboutPopup window;

    HudCloseListener(AboutPopup window) {
        this.window = window;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(window.getId2())) {
            window.refresh();
        }
    }
}

/*
 * Treats closing the camera popup's window as a cancel, but only when that popup is the topmost
 * one in PopupManager2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class CameraCloseListener implements EventTopicSubscriber {
    private CameraConfigPopup window;

    CameraCloseListener(CameraConfigPopup window) {
        this.window = window;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(window.getId2())) {
            window.cancel();
        }
    }
}

/*
 * Routes clicks from the camera configuration popup's buttons to its cancel, confirm or send
 * action, but only while that popup is the topmost one in PopupManager2, so clicks meant for a
 * popup stacked above it do nothing.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class CameraButtonListener implements EventTopicSubscriber {
    private CameraConfigPopup window;

    CameraButtonListener(CameraConfigPopup window) {
        this.window = window;
    }

    public final void onEvent(String topic, Object data) {
        // The cast throws ClassCastException if the subscription delivers anything other than a
        // ButtonClickedEvent.
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(window.getId2())) {
            // Ids are matched exactly; a button with any other id passes all three checks and does
            // nothing.
            if (event.getButton().getId().equals("cameraButtonCancel")) {
                window.cancel();
            }
            if (event.getButton().getId().equals("cameraButtonOk")) {
                window.confirm();
            }
            if (event.getButton().getId().equals("cameraButtonSend")) {
                window.send();
            }
        }
    }
}

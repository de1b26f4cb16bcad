/*
 * Treats closing the file dialog's window as cancelling it: each close event calls the
 * controller's cancel, whatever the event holds.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    WindowCloseListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        controller.cancel();
    }
}

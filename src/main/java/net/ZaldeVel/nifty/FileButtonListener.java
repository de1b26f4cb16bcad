/*
 * Routes clicks on the file dialog's buttons by how the topic ends. A topic ending in "Open" calls
 * the controller's open, one ending in "Cancel" calls cancel, and other topics do nothing.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileButtonListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileButtonListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        String id = topic;
        if (id.endsWith("Open")) {
            controller.open();
        }
        if (id.endsWith("Cancel")) {
            controller.cancel();
        }
    }
}

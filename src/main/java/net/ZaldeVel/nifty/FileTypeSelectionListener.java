/*
 * Reacts to the file dialog's drop-downs. A change in the one whose id ends "#fileTypeDropBox"
 * reloads the current directory through newDirectory. Any other drop-down is treated as the root
 * chooser and switches to rootDirectories at the chosen index.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileTypeSelectionListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileTypeSelectionListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        DropDownSelectionChangedEvent event = (DropDownSelectionChangedEvent) data;
        String id = topic;
        if (id.equalsIgnoreCase(controller.controllerId + "#fileTypeDropBox")) {
            controller.newDirectory(controller.currentDirectory);
        } else {
            controller.newDirectory(controller.rootDirectories[event.getSelectionItemIndex()]);
        }
    }
}

/*
 * Turns a selection in the file list into navigation: the chosen row leads to the parent
 * directory, to a subdirectory to open, or to a file passed to newFile. When the current directory
 * has a parent, row 0 stands for that parent and each later row maps to the entry one lower in
 * directoryFiles.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ListBoxSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class FileListSelectionListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileListSelectionListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String topic, Object data) {
        ListBoxSelectionChangedEvent<String> event = (ListBoxSelectionChangedEvent<String>) data;
        // An empty selection, or an event equal to the stored last one, is ignored, so a repeated
        // selection event does not navigate twice.
        if (!event.getSelectionIndices().isEmpty()
                && !event.equals(controller.lastSelectionEvent)) {
            controller.lastSelectionEvent = event;
            int index = event.getSelectionIndices().get(0);
            if (controller.currentDirectory.getAbsoluteFile().getParentFile() != null) {
                if (index == 0) {
                    controller.newDirectory(controller.currentDirectory.getAbsoluteFile().getParentFile());
                } else if (controller.directoryFiles[index - 1].isDirectory()) {
                    controller.newDirectory(controller.directoryFiles[index - 1]);
                } else {
                    controller.newFile(controller.directoryFiles[index - 1]);
                }
            } else {
                if (controller.directoryFiles[index].isDirectory()) {
                    controller.newDirectory(controller.directoryFiles[index]);
                } else {
                    controller.newFile(controller.directoryFiles[index]);
                }
            }
        }
    }
}

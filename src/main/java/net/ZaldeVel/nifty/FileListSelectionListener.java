package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ListBoxSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Turns a list click into navigation or a file choice.
 */
final class FileListSelectionListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileListSelectionListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String arg0, Object arg1) {
    	FileListSelectionListener self = this;
        ListBoxSelectionChangedEvent<String> event = (ListBoxSelectionChangedEvent<String>) arg1;
        if (!event.getSelectionIndices().isEmpty()
                && !event.equals(self.controller.lastSelectionListener)) {
            self.controller.lastSelectionListener = event;
            int index = event.getSelectionIndices().get(0);
            // When a parent exists, list row 0 is the "go up" entry, so file rows are shifted by
            // one: row 3 maps to directoryFiles[2].
            if (self.controller.currentDirectory.getAbsoluteFile().getParentFile() != null) {
                if (index == 0) {
                    self.controller.newDirectory(self.controller.currentDirectory.getAbsoluteFile().getParentFile());
                } else if (self.controller.directoryFiles[index - 1].isDirectory()) {
                    self.controller.newDirectory(self.controller.directoryFiles[index - 1]);
                } else {
                    self.controller.newFile(self.controller.directoryFiles[index - 1]);
                }
            } else {
                // At a filesystem root there is no up entry, so row indices map directly onto
                // directoryFiles.
                if (self.controller.directoryFiles[index].isDirectory()) {
                    self.controller.newDirectory(self.controller.directoryFiles[index]);
                } else {
                    self.controller.newFile(self.controller.directoryFiles[index]);
                }
            }
        }
    }
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.DropDownSelectionChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The file type dropdown re-lists the current directory with the new filter, and any other
 * dropdown switches to the chosen root directory.
 */
final class FileTypeSelectionListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileTypeSelectionListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String arg0, Object arg1) {
    	FileTypeSelectionListener self = this;
        DropDownSelectionChangedEvent event = (DropDownSelectionChangedEvent) arg1;
        String id = arg0;
        if (id.equalsIgnoreCase(self.controller.controllerId + "#fileTypeDropBox")) {
            self.controller.newDirectory(self.controller.currentDirectory);
        } else {
            // The selection index is used directly as an index into rootDirectories, so the
            // dropdown order must match that array.
            self.controller.newDirectory(self.controller.rootDirectories[event.getSelectionItemIndex()]);
        }
    }
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Dispatches by ID suffix, so any button whose ID ends in "Open" or "Cancel" triggers that action.
 */
final class FileButtonListener implements EventTopicSubscriber {

    private FileSelectionController controller;

    FileButtonListener(FileSelectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(String arg0, Object arg1) {
    	FileButtonListener self = this;
        ButtonClickedEvent event = (ButtonClickedEvent) arg1;
        String id = arg0;
        if (id.endsWith("Open")) {
            self.controller.open();
        }
        if (id.endsWith("Cancel")) {
            self.controller.cancel();
        }
    }
}

/*
 * Handles the file window's close event: while the file popup is topmost and not yet closed, it
 * sets the popup's closed flag and refreshes it, which closes the popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * if the window is closed the file selection popup is closed once
 */
final class PopupCloseListener implements EventTopicSubscriber {
    private FileSelectionPopup owner;

    PopupCloseListener(FileSelectionPopup owner) {
        this.owner = owner;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            // The closed flag makes a second close event, or a later onFilesChosen, skip closing
            // again.
            if (!owner.closed) {
                owner.closed = true;
                owner.refresh();
            }
        }
    }
}

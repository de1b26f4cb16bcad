/*
 * Handles clicks on the download dialog's buttons by matching the clicked button's id and calling
 * into the owning popup, but only while that popup is the topmost one in the popup manager. Select
 * all and select none set every entry's download flag, and delete disables its own button before
 * deleting. The two update buttons share the owner's busy flag, so a further update click is
 * ignored while it is set. Close cancels the owner's task, marks the owner cancelled and refreshes
 * it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * click handler for the buttons of the download dialog
 */
final class DownloadButtonClickListener implements EventTopicSubscriber {
    private DownloadPopup owner;

    DownloadButtonClickListener(DownloadPopup owner) {
        this.owner = owner;
    }

    public final void onEvent(String topic, Object data) {
        // The cast assumes this topic only carries ButtonClickedEvent payloads; any other type
        // throws ClassCastException.
        ButtonClickedEvent event = (ButtonClickedEvent) data;
        // Clicks are dropped when another popup is stacked above this dialog.
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            // select all files
            if (event.getButton().getId().equals("downloadButtonSelectAll")) {
                owner.setAllDownload(true);
            }
            // deselect all files
            if (event.getButton().getId().equals("downloadButtonSelectNone")) {
                owner.setAllDownload(false);
            }
            // delete selected files
            if (event.getButton().getId().equals("downloadButtonDeleteSelected")) {
                // The button is disabled first, so further clicks cannot reach it while deletion
                // runs.
                owner.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class).setEnabled(false);
                owner.deleteSelected();
            }
            // start download
            if (event.getButton().getId().equals("downloadButtonUpdate") && !owner.busy) {
                // Set on this thread before the worker starts, so a second click on either update
                // button is rejected by the busy check at once.
                owner.busy = true;
                owner.popup.findNiftyControl("downloadButtonUpdate", Button.class).setEnabled(false);
                owner.popup.findNiftyControl("downloadButtonUpdateBackground", Button.class).setEnabled(false);
                owner.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class).setEnabled(false);
                // false selects foreground mode; the thread just calls startDownload(false, false)
                // on the owner.
                DownloadUpdateThread updateThread = new DownloadUpdateThread(owner, false);
                updateThread.start();
            }
            // start download in background
            if (event.getButton().getId().equals("downloadButtonUpdateBackground") && !owner.busy) {
                owner.busy = true;
                // Background mode stops the owner's task if one exists, starts the thread and
                // refreshes the popup without waiting for the thread, and leaves the buttons
                // enabled.
                if (owner.task != null) {
                    owner.task.cancel();
                }
                DownloadUpdateThread updateThread = new DownloadUpdateThread(owner, true);
                updateThread.start();
                owner.refresh();
            }
            // close dialog and cancel any ongoing update process
            if (event.getButton().getId().equals("downloadButtonClose")) {
                if (owner.task != null) {
                    owner.task.cancel();
                }
                // The cancelled flag is set whether or not a task existed, before the popup is
                // refreshed.
                owner.cancelled = true;
                owner.refresh();
            }
        }
    }
}

/*
 * When the download window closes while its popup is topmost, cancels the owner's task if one
 * exists, marks the owner cancelled and refreshes it, the same steps as the dialog's close button.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * if the window is closed we have to stop any ongoing download/update operation
 */
final class WindowCloseListener2 implements EventTopicSubscriber {
    private DownloadPopup owner;

    WindowCloseListener2(DownloadPopup owner) {
        this.owner = owner;
    }

    public final void onEvent(String topic, Object data) {
        WindowClosedEvent event = (WindowClosedEvent) data;
        if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
            if (owner.task != null) {
                owner.task.cancel();
            }
            owner.cancelled = true;
            owner.refresh();
        }
    }
}

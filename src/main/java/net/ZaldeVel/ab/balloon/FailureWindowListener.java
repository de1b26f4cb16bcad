package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handles the window close button by closing the popup, the same as Cancel.
 */
final class FailureWindowListener implements EventTopicSubscriber<WindowClosedEvent> {

    private FailurePopup parent;

    /**
     * Create an event listener for the current instance.
     *
     * @param parent Set the current instance as the parent of the object.
     */
    FailureWindowListener(final FailurePopup parent) {
        this.parent = parent;
    }

    @Override
    public void onEvent(final String topic, final WindowClosedEvent data) {

        // Exit if the popup shall not receive the event:
        if (!PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
            return;
        }

        this.parent.refresh();
    }
}

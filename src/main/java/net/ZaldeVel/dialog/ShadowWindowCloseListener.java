package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * The Class WindowCloseListener. Handles the window close event of the shadow
 * popup.
 */
final class ShadowWindowCloseListener implements EventTopicSubscriber<WindowClosedEvent> {

    /**
     * The shadow popup.
     */
    private ShadowPopup popup;

    /**
     * Instantiates a new window close listener.
     *
     * @param popup the shadow popup
     */
    ShadowWindowCloseListener(ShadowPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onEvent(final String topic, final WindowClosedEvent data) {
        // A close event is honoured only when this popup is on top, matching the button listener.
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            this.popup.refresh();
        }
    }
}

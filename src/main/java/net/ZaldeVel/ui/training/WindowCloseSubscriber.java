package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * This class is responsible for receiving WindowClosedEvent from the Nifty GUI
 * framework.
 */
final class WindowCloseSubscriber
      implements EventTopicSubscriber<WindowClosedEvent> {
    /** The torque popup this class belongs to. */
    private TorquePopup popup;

    /**
     * Constructor.
     * @param torquePopup torque popup this class is attached to
     */
    WindowCloseSubscriber(final TorquePopup torquePopup) {
        // This stores the popup that is closed when its window is closed.
        super();
        this.popup = torquePopup;
    }

    /**
     * This method is invoked when a WindowClosedEvent occurs.
     * 
     * @param topic    the id of the closed window
     * @param data     the event
     */
    @Override
    public void onEvent(final String topic, final WindowClosedEvent data) {
        // The check on the top popup keeps this subscriber from closing the dialog while another
        // popup is stacked above it.
        if (PopupManager2.getInstance().isTopPopup(this.popup.getId2())) {
            this.popup.refresh();
        }
    }
}

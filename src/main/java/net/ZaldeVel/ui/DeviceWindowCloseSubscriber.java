package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Window close subscriber.
 */
final class DeviceWindowCloseSubscriber implements EventTopicSubscriber {

    private DeviceSelectionPopup parent;

    /**
     * Creates the subscriber.
     * @param parent        The parent dialog.
     */
    DeviceWindowCloseSubscriber(DeviceSelectionPopup parent) {
        this.parent = parent;
    }

    /**
     * Called when receiving event.
     *
     * @param topic The topic
     * @param data  The data
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onEvent(String topic, Object data) {

        // get event
        WindowClosedEvent event = (WindowClosedEvent)data;

        // is this for us?
        if (!PopupManager2.getInstance().isTopPopup(this.parent.getId2())) {
        return;
        }

        // inform caller
        this.parent.refresh();
    }
}

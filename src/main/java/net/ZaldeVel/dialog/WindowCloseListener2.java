/*
 * Closes the sound popup through its refresh method when its window reports that it was closed,
 * but only while that popup is the top one in PopupManager2.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listens to window close events
 */
final class WindowCloseListener2 implements EventTopicSubscriber<WindowClosedEvent>
{
    private SoundOptionsPopup popup;

    /**
     * Constructor
     * 
     * @param popup
     */
    WindowCloseListener2(SoundOptionsPopup popup)
    {
        this.popup = popup;
    }

    /**
     * Process event
     */
    @Override
    public void onEvent(String id, WindowClosedEvent event)
    {
        // A close event that arrives while another popup is on top is ignored.
        if (net.ZaldeVel.nifty.PopupManager2.getInstance().isTopPopup(popup.getId2()))
        {
            popup.refresh();
        }
    }
}

/*
 * Refreshes the quick button popup when a window closed event arrives, but only while the popup
 * manager reports that popup as the top one.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedHandler implements EventTopicSubscriber
{

    /**
     * The popup's id is checked against the manager, and the popup is refreshed on success.
     */
    private QuickButtonPopup owner;

    WindowClosedHandler(QuickButtonPopup owner)
    {
        this.owner = owner;
    }

    public final void onEvent(String topic, Object data)
    {
        // The cast needs the data to be a WindowClosedEvent; other data throws ClassCastException.
        final WindowClosedEvent event = (WindowClosedEvent) data;
        if(PopupManager2.getInstance().isTopPopup(this.owner.getId2()))
            this.owner.refresh(); // this is the top popup
    }
}

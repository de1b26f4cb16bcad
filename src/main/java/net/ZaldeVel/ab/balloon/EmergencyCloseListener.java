package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * EmergencyCloseListener
 * 
 * Closes the emergency popup when its window is closed.
 */

final class EmergencyCloseListener implements EventTopicSubscriber
{
    /**
     * Reference to emergency popup.
     */
    private EmergencyPopup owner;

    /**
     * Constructor.
     */
    EmergencyCloseListener(final EmergencyPopup owner)
    {
        this.owner = owner;
    }

    /**
     * Window closed event handler.
     * 
     * @param unused
     *            unused parameter
     * @param eventA
     *            instance of a WindowClosedEvent class
     */
    @Override
    public final void onEvent(final String unused, final Object eventA)
    {
        // The cast assumes this subscriber only receives WindowClosedEvent; the event itself is
        // not read.
        WindowClosedEvent event = (WindowClosedEvent) eventA;
        // Closing only happens when this popup is the top one, as in the click listener.
        if (PopupManager2.getInstance().isTopPopup(this.owner.getId2()))
        {
            this.owner.refresh();
        }
    }
}

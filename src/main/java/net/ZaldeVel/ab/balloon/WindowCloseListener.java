package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/*
 * Listens to the window title bar close button and closes the popup.
 */
final class WindowCloseListener implements EventTopicSubscriber
{
    /**
     * Closes the popup when the window's title bar close button is used.
     */
    private CagePopup owner;

    //Constructor

    WindowCloseListener(CagePopup pOwner)
    {
        // save reference to the popup.
        owner = pOwner;
    }

    //Methods
    public final void onEvent(final String pTopic, final Object pData)
    {
        WindowClosedEvent lEvent = (WindowClosedEvent)pData;
        // Only acts when this popup is on top; unlike Cancel it does not call the training
        // listener.
        if(!PopupManager2.getInstance().isTopPopup(owner.getId2())){return;}
        //Close the popup.
        owner.refresh();
    }
}//class WindowCloseListener

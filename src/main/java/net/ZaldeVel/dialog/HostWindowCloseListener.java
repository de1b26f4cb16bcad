/*
 * On a window-closed event, closes its StickHost only while that host's popup is topmost in
 * PopupManager2; otherwise the event is ignored.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class HostWindowCloseListener
    implements EventTopicSubscriber
{

    public final void onEvent(String topic, Object data)
    {
        WindowClosedEvent event = (WindowClosedEvent)data;
        if(PopupManager2.getInstance().isTopPopup(stick.getId2()))
            stick.close();
    }

    private StickHost stick;

    HostWindowCloseListener(StickHost host)
    {
        stick = host;
    }
}

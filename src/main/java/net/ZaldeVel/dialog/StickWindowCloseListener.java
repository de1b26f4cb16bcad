/*
 * When windowStick reports closing while this popup is topmost in PopupManager2, closes the popup
 * through refresh; otherwise the event is ignored.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class StickWindowCloseListener
    implements EventTopicSubscriber
{

    public final void onEvent(String s, Object data)
    {
        WindowClosedEvent windowClosedEvent = (WindowClosedEvent)data;
        if(PopupManager2.getInstance().isTopPopup(popup.getId2()))
            popup.refresh();
    }

    private StickPopup popup;

    StickWindowCloseListener(StickPopup popup)
    {
        this.popup = popup;
    }
}

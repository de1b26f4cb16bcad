/*
 * Closes the loop-back popup through refresh when its window is closed, but only while
 * PopupManager2 reports it as the top popup. Unlike the cancel button, it does not notify the
 * training callback.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

final class WindowCloseListener3 implements EventTopicSubscriber
{
    private LoopBackPopup popup;

    WindowCloseListener3(LoopBackPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void onEvent(String topic, Object data)
    {
        WindowClosedEvent event = (WindowClosedEvent) data;
        
        if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
            popup.refresh();
        }
    }
}

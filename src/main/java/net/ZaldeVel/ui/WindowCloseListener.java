/*
 * Closes the stick mover popup when its window is closed, but only while that popup is the top
 * one. Nothing is saved on this path.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener implements EventTopicSubscriber
{
    private StickMoverPopup popup;

    WindowCloseListener(StickMoverPopup popup)
    {
    	this.popup = popup;
    }

    public void onEvent(final String topic, final Object data)
    {
		final WindowClosedEvent event = ((WindowClosedEvent) data);
        if (PopupManager2.getInstance().isTopPopup(popup.getId2()))
        	popup.refresh();
    }

}

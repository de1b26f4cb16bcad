/*
 * Closes the music popup when its window reports being closed, but only while that popup is the
 * topmost one in PopupManager2; other popups on top block it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowClosedListener implements EventTopicSubscriber
{
	private MusicPopup popup;
	
	WindowClosedListener( MusicPopup popup )
	{
		this.popup = popup;
	}
	
	public final void onEvent( final String topic, final Object data )
	{
		WindowClosedEvent event = (WindowClosedEvent)data;
    	if ( PopupManager2.getInstance().isTopPopup( this.popup.getId2() ) )
    	{
    		this.popup.refresh();
    	}
	}
}

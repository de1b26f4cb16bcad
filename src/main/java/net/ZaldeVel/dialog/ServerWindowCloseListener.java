/*
 * Closes the session popup when its window's close control fires; like Cancel, nothing is
 * validated, saved or started.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class ServerWindowCloseListener implements EventTopicSubscriber
{
	private ServerPopup owner;

	ServerWindowCloseListener(ServerPopup owner)
	{
		this.owner = owner;
	}

	public final void onEvent(final String id, final Object data)
	{
		WindowClosedEvent event = (WindowClosedEvent) data;
		ServerWindowCloseListener this2 = this;
		
		// only close if this popup is the top one
		if (PopupManager2.getInstance().isTopPopup(this2.owner.getId2()))
		{
			this2.owner.refresh();
		}
	}
}

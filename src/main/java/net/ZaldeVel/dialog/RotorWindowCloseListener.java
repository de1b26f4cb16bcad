/*
 * Closes the rotor popup when its window's close control fires, but only while that popup is the
 * topmost one. No transparency change is applied, so closing the window acts like Cancel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class RotorWindowCloseListener implements EventTopicSubscriber
{
	private RotorPopup owner;

	RotorWindowCloseListener(RotorPopup owner)
	{
		this.owner = owner;
	}

	public final void onEvent(final String id, final Object data)
	{
		WindowClosedEvent event = (WindowClosedEvent) data;
		RotorWindowCloseListener this2 = this;
		
		if (PopupManager2.getInstance().isTopPopup(this2.owner.getId2()))
		{
			this2.owner.refresh();
		}
	}
}

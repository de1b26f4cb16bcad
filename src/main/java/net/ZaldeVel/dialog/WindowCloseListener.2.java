package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindowCloseListener implements EventTopicSubscriber<WindowClosedEvent>
{
	private WindSelectionScreen	owner;

	 WindowCloseListener(WindSelectionScreen owner) {
		this.owner = owner;
	}

	/**
	 * Closing the window counts as Cancel, so the lightness preview is undone.
	 */
	public final void onEvent(String id, WindowClosedEvent event) {
		owner.cancel();
	}
}

package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The implementation of the listener that listens if the window was closed.
 */
final class FixedStickWindowCloseListener implements EventTopicSubscriber {
	/**
	 * The popup this listener depends on.
	 */
	private FixedStickPopup owner;
	
	/**
	 * Keeps the popup so it can be closed with the window.
	 */
	FixedStickWindowCloseListener(final FixedStickPopup owner) {
		this.owner = owner;
	}
	
	/**
	 * The window was closed.
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		@SuppressWarnings("unused")
		final WindowClosedEvent event = (WindowClosedEvent) data;
		// Only the topmost popup is closed, matching the button listener's guard.
		if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
			owner.refresh();
		}
	}
}

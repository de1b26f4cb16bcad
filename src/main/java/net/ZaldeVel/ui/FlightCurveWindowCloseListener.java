package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The implementation of the listener that listens if the window was closed.
 */
final class FlightCurveWindowCloseListener implements EventTopicSubscriber {
	/**
	 * The popup this listener depends on.
	 */
	private FlightCurveWindow owner;
	
	/**
	 * Keeps the window so it can be closed.
	 */
	FlightCurveWindowCloseListener(final FlightCurveWindow owner) {
		this.owner = owner;
	}
	
	/**
	 * The window was closed.
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		@SuppressWarnings("unused")
		final WindowClosedEvent event = (WindowClosedEvent) data;
		// Closes only when this window is topmost, like the button listener.
		if (PopupManager2.getInstance().isTopPopup(owner.getId2())) {
			owner.closeWindow(owner);
		}
	}
}

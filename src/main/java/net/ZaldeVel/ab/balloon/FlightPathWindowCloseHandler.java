package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handler class for the flight path popup window.
 */
final class FlightPathWindowCloseHandler implements EventTopicSubscriber {
	/** The popup. */
	private FlightPathPopup popup;
	
	/**
	 * Construct a new FlightPathWindowCloseHandler object.
	 * @param popup FlightPathPopup that handles the user interaction.
	 */
	FlightPathWindowCloseHandler(final FlightPathPopup popup) {
		// Keeps the popup to check its place on the stack and to close it.
		this.popup = popup;
	}
	
	/**
	 * Event handler for the pop-up window closing event.
	 * @param topic Topic name.
	 * @param data Event data.
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		WindowClosedEvent event = (WindowClosedEvent) data;
		// Closes only when this popup is the top one, as the button handler also requires.
		if (PopupManager2.getInstance().isTopPopup(popup.getId2())) {
			popup.refresh();
		}
	}
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Listen for the online button in the news panel
 */
final class OnlineButtonListener implements EventTopicSubscriber {
	private NewsStatController theOwner;

	OnlineButtonListener(NewsStatController owner) {
		this.theOwner = owner;
	}

	/**
	 * Handle topic events
	 */
	public final void onEvent(final String topic, final Object data) {
		// The event is cast but not used; any data that is not a ButtonClickedEvent throws a
		// ClassCastException here.
		final ButtonClickedEvent bce = (ButtonClickedEvent) data;
		theOwner.online();
	}
}

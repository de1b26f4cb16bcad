/*
 * Forwards each reset click to the owner's typeObserver, read at event time, and drops the click
 * while no observer is set.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Asks the observer to reload its list.
 */
final class TypeResetListener implements EventTopicSubscriber {
	private TypeController owner;

	TypeResetListener(TypeController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		if (owner.typeObserver != null) {
			owner.typeObserver.reset();
		}
	}
}

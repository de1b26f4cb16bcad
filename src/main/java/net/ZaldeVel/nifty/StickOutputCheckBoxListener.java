/*
 * Stores the inverted check box state on the owning StickOutputController and reports it with the
 * row's internal index.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Passes the inverted check box of a stick row to the row's observer.
 */
final class StickOutputCheckBoxListener implements EventTopicSubscriber {
	private StickOutputController owner;

	StickOutputCheckBoxListener(StickOutputController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent) data;
		// The flag is kept even when no observer is registered; only the notification waits for
		// one.
		owner.inverted = event.isChecked();
		if (owner.stickOutputObserver != null) {
			owner.stickOutputObserver.onFlagChanged(owner.internalIndex, event.isChecked());
		}
	}
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Asks the row's observer to take the current reading of the row's stick as its center.
 */
final class CalibrateButtonListener implements EventTopicSubscriber {
	private StickOutputController owner;

	CalibrateButtonListener(StickOutputController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		// Without an observer, the click does nothing.
		if (owner.stickOutputObserver != null) {
			// Only the row's stick index is passed; the observer takes the reading itself.
			owner.stickOutputObserver.onIndexChanged(owner.stickIndex);
		}
	}
}

/*
 * Any event delivered on its topic calls reset on the owning TrainingStatController; the payload
 * must be a ButtonClickedEvent, or the cast throws.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Resets the statistic when its reset button is clicked.
 */
final class TrainingStatResetListener implements EventTopicSubscriber {
	private TrainingStatController owner;

	TrainingStatResetListener(TrainingStatController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		owner.reset();
	}
}

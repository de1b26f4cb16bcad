/*
 * Each slider change copies the owner's whole number value into its value field, then has the
 * owner refresh its text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Updates the percentage text when the slider moves.
 */
final class PercentageSliderListener implements EventTopicSubscriber {
	private PercentageSlider owner;

	PercentageSliderListener(PercentageSlider owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		// Read from the owner, not the event.
		owner.value = owner.getIntValue();
		owner.update();
	}
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Redraws the throttle curve when one of its five sliders moves.
 */
final class ThrottleCurveSliderListener implements EventTopicSubscriber {
	private ThrottleCurveController owner;

	ThrottleCurveSliderListener(ThrottleCurveController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		// the sliders hold the negated percents, as setVals(int[]) sets them
		for (int i = 0; i < 5; i++) {
			// The digit in the topic, 0 to 4, picks the percent to set.
			if (topic.equals(owner.controlId + "#slider" + i)) owner.percents[i] = -(int) event.getValue();
		}
		// The curve is redrawn on every event, even one matching no slider.
		owner.update();
	}
}

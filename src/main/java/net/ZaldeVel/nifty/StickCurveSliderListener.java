package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Redraws the stick curve when its dead band, expo or dual rate slider moves.
 */
final class StickCurveSliderListener implements EventTopicSubscriber {
	private StickCurveController owner;

	StickCurveSliderListener(StickCurveController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		owner.update();
	}
}

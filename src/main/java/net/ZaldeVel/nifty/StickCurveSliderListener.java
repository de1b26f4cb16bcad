/*
 * Copies a moved dead band, expo or dual rate slider value, truncated to int, into the owning
 * StickCurveController, then always calls its update so the curve redraws.
 */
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
		// Topics are the owner's controlId plus a slider suffix; a topic that matches none still
		// reaches update, with unchanged values.
		if (topic.equals(owner.controlId + "#sliderDeadBand")) owner.deadBand = (int) event.getValue();
		if (topic.equals(owner.controlId + "#sliderExpo")) owner.expo = (int) event.getValue();
		if (topic.equals(owner.controlId + "#sliderDR")) owner.dualRate = (int) event.getValue();
		owner.update();
	}
}

/*
 * Each slider change stores the new expo value in the owner, then has it redraw.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Redraws the expo curve when its slider moves.
 */
final class ExpoSliderListener implements EventTopicSubscriber {
	private OnlyExpoStickCurveController owner;

	ExpoSliderListener(OnlyExpoStickCurveController owner) {
		this.owner = owner;
	}

	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		// The cast drops any fraction, e.g. 12.7 gives 12.
		owner.expo = (int) event.getValue();
		owner.update();
	}
}

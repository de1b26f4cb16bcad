/*
 * Keeps each activation slider's percentage label in step with it. On a change event it finds
 * which of the two slider ids fired and rewrites that slider's text through the popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class SliderChangeListener2 implements EventTopicSubscriber {

	private DotSettingsPopup popup;

	SliderChangeListener2(DotSettingsPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onEvent(String id, Object event) {
		SliderChangedEvent sliderEvent = (SliderChangedEvent) event;
		for (int i = 0; i < 2; i++) {
			if (sliderEvent.getSlider().getId().equals("sliderActivation" + i)){
				// Truncates the float value to a step count; for example, 4.0 becomes 4 and shows
				// 2.0%.
				int value = (int)sliderEvent.getValue();
				popup.setSliderValueText(i, value);
			}
		}
	}
}

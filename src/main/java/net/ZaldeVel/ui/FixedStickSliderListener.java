package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The listener for the slider events in the popup.
 */
final class FixedStickSliderListener implements EventTopicSubscriber {
	/**
	 * The popup this listener belongs to.
	 */
	private FixedStickPopup owner;
	
	/**
	 * Keeps the popup so its percentage label can be updated.
	 */
	FixedStickSliderListener(final FixedStickPopup owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		
		// The id is checked even though the subscription is for this slider only.
		if (event.getSlider().getId().equals("sliderValue")) {
			int intValue = (int) event.getValue();
			owner.showSliderValue(intValue);
		}
	}
	
}

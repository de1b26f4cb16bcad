package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Handler for the transparency slider.
 */
final class FlightPathSliderHandler implements EventTopicSubscriber {
	/** The popup. */
	private FlightPathPopup popup;
	
	/**
	 * Construct a new FlightPathSliderHandler object.
	 * @param popup FlightPathPopup that handles the user interaction.
	 */
	FlightPathSliderHandler(final FlightPathPopup popup) {
		// Keeps the popup to refresh its percent label.
		this.popup = popup;
	}
	
	/**
	 * Respond to a change of the slider.
	 * @param topic Event name
	 * @param data Event object
	 */
	@Override
	public final void onEvent(final String topic, final Object data) {
		SliderChangedEvent event = (SliderChangedEvent) data;
		// Filters by slider ID, though only sliderTransparency is subscribed to this handler.
		if (event.getSlider().getId().equals("sliderTransparency")) {
			// The slider uses a step size of 1 between 0 and 100, so truncating to int loses
			// nothing.
			int value = (int)event.getValue();
			popup.updateTransparencyText(value);
		}
	}
}

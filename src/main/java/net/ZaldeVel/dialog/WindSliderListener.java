/*
 * Routes slider changes from the wind dialog, by slider id, to the screen's matching label setter,
 * first truncating the value to a whole number.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

final class WindSliderListener implements EventTopicSubscriber<SliderChangedEvent> {
	private WindSelectionScreen	owner;
	
	 WindSliderListener(WindSelectionScreen owner) {
		this.owner = owner;
	}
	
	/**
	 * Only labels and the lightness preview change here; the settings are read from the sliders
	 * when applySettings runs, and unknown ids are ignored.
	 */
	public final void onEvent(String id, SliderChangedEvent event) {
		if (event.getSlider().getId().equals("sliderLight")) {
			int value = (int) event.getValue();
			owner.setLightness(value);
		} else if (event.getSlider().getId().equals("sliderGravity")) {
			int value = (int) event.getValue();
			owner.setGravity(value);
		} else if (event.getSlider().getId().equals("sliderMagneticForce")) {
			int value = (int) event.getValue();
			owner.setMagneticForce(value);
		} else if (event.getSlider().getId().equals("sliderMagneticDirection")) {
			int value = (int) event.getValue();
			owner.setMagneticDirection(value);
		}
	}

}

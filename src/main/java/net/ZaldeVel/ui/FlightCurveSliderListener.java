/*
 * Updates the value labels of the flight curve window whenever one of its nick, roll or pitch
 * sliders moves. It finds which slider moved by rebuilding slider ids from the window's suffix
 * table.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * The listener for the slider events in the popup.
 */
final class FlightCurveSliderListener implements EventTopicSubscriber {
	/**
	 * The window this listener belongs to.
	 */
	private FlightCurveWindow owner;
	
	FlightCurveSliderListener(final FlightCurveWindow owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent(final String topic, final Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;
		if (!PopupManager2.getInstance().isTopPopup(owner.getId2())) {
    		return;
    	}
		// The loop reads four entries of sliderSuffixes, so the array must hold at least four. For
		// a suffix s at index 2, a slider with id "slider" + s + "FFRoll" calls updateRollLabel
		// with index 2.
		for (int index = 0; index < 4; index++) {
			if (event.getSlider().getId().equals("slider" + owner.sliderSuffixes[index] + "FFNick")) {
				// The cast drops the fraction, so 12.9 becomes 12.
				int intValue = (int) event.getValue();
				owner.updateNickLabel(owner, index, intValue);
			}

			if (event.getSlider().getId().equals("slider" + owner.sliderSuffixes[index] + "FFRoll")) {
				int intValue = (int) event.getValue();
				owner.updateRollLabel(owner, index, intValue);
			}

			if (event.getSlider().getId().equals("slider" + owner.sliderSuffixes[index] + "FFPitch")) {
				int intValue = (int) event.getValue();
				owner.setPitchLabel(index, intValue);
			}
		}
	}
	
}

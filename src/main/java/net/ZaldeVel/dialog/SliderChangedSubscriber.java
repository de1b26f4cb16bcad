/*
 * Keeps the millimetre label in step with the slider while the calibration popup is topmost; the
 * calibration itself changes only through an OK button.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.SliderChangedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

/**
 * Event subscriber for changes of the CG slider.
 */
final class SliderChangedSubscriber implements EventTopicSubscriber {
	private CalibrationPopup parent;
	
	SliderChangedSubscriber(final CalibrationPopup parent){
		super();
		this.parent = parent;
	}

	@Override
	public final void onEvent(String topic, Object data) {
		final SliderChangedEvent event = (SliderChangedEvent) data;

		if(!PopupManager2.getInstance().isTopPopup(parent.getId2())){
			return;
		}

		if(event.getSlider().getId().equals("sliderCG")){
			// The float value is truncated, so 7.9 shows as 7 units, "1.75mm".
			final int value = (int)event.getValue();
			parent.updateSliderLabel(value);
		}
	}
}

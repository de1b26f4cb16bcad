/*
 * Configures the horizontal up-speed slider, giving it a scaled height of 22px and leaving its
 * width to the surrounding panel's layout.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class UpSpeedSliderBuilder
extends SliderBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private UpSpeedSliderPanelBuilder		parent;

	/**
	 * constructs
	 */
	UpSpeedSliderBuilder(UpSpeedSliderPanelBuilder parent, String id, boolean isVertical){
		super(id, false);
		this.parent		= parent;
		height(22.0f*MainApp.resolutionScale+"px");
		// The slider runs from 0 to 50 in whole steps and starts at 0, which gives 51 positions
		// that the drag and the arrow buttons move through one at a time.
		min(0.0f);
		max(50.0f);
		initial(0.0f);
		stepSize(1.0f);
		buttonStepSize(1.0f);
	}

}

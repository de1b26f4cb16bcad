/*
 * Builds the dynamic transparency slider, which ranges from 0 to 100 and starts at the maximum,
 * 100.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's dynamic transparency slider
 * 
 */
final class DynamicTransparencySlider extends SliderBuilder {

	private DynamicTransparencySliderCell parent;
	
	DynamicTransparencySlider(DynamicTransparencySliderCell cell, String id, boolean vertical) {
		super(id, false);
		parent = cell;
		height(22.0F * MainApp.resolutionScale + "px");
		min(0);
		max(100);
		initial(100);
		// A step of 1 for both dragging and the buttons gives all 101 integer values.
		stepSize(1);
		buttonStepSize(1);
	}
}

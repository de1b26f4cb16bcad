/*
 * Builds the static size slider, which ranges from 50 to 250 and starts at 100.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's size slider
 * 
 */
final class SizeSlider extends SliderBuilder {

	private TransparencySliderCell parent;
	
	SizeSlider(TransparencySliderCell cell, String id, boolean vertical) {
		super(id, false);
		parent = cell;
		height(22.0F * MainApp.resolutionScale + "px");
		min(50);
		max(250);
		initial(100);
		// Steps of 2 give 101 positions: 50, 52, ..., 250.
		stepSize(2);
		buttonStepSize(2);
	}
}

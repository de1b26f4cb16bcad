/*
 * Builds a threshold slider that spans 0 to 100 and starts at the midpoint, 50.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's dynamic threshold slider
 * 
 */
final class DynamicThresholdSlider extends SliderBuilder {

	private DynamicThresholdSliderCell parent;
	
	DynamicThresholdSlider(DynamicThresholdSliderCell cell, String id, boolean vertical) {
		super(id, false);
		parent = cell;
		height(22.0F * MainApp.resolutionScale + "px");
		min(0);
		max(100);
		initial(50);
		// Dragging and the arrow buttons both move by 2, giving 51 reachable values: 0, 2, ...,
		// 100.
		stepSize(2);
		buttonStepSize(2);
	}
}

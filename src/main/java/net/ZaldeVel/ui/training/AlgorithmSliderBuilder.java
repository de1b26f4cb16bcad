/*
 * Configures the horizontal slider for the algorithm row, which takes 40% of the row width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AlgorithmSliderBuilder
extends SliderBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private AlgorithmRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	AlgorithmSliderBuilder(AlgorithmRowPanelBuilder parent, String id, boolean isVertical){
		super(id, false);
		this.parent		= parent;
		width("40%");
		height(20.0f*MainApp.resolutionScale+"px");
		// The slider runs from 1 to 25 in whole steps and starts at 6, so dragging and the arrow
		// buttons both move it by one.
		min(1.0f);
		max(25.0f);
		initial(6.0f);
		stepSize(1.0f);
		buttonStepSize(1.0f);
	}

}

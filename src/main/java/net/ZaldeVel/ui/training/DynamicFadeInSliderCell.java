/*
 * Builds a 70%-wide cell, left-padded by 10 scaled pixels, that holds a FadeInSlider with the id
 * "sliderDynamicTimeConstantFadeIn".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The slider for the Ring scene's dynamic "Fade In" 
 * 
 */
final class DynamicFadeInSliderCell extends PanelBuilder {

	private DynamicFadeRowPanel parent;
	
	DynamicFadeInSliderCell(DynamicFadeRowPanel row) {
		super();
		this.parent = row;
		width("70%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		// The id names the slider element so it can be looked up on the screen.
		control(new FadeInSlider(this, "sliderDynamicTimeConstantFadeIn", false));
	}
}

/*
 * Builds a 70%-wide cell, left-padded by 10 scaled pixels, that holds the slider with the id
 * "sliderDynamicThreshold".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The slider for the Ring scene's dynamic threshold
 * 
 */
final class DynamicThresholdSliderCell extends PanelBuilder {

	private DynamicThresholdRowPanel parent;
	
	DynamicThresholdSliderCell(DynamicThresholdRowPanel row) {
		super();
		this.parent = row;
		width("70%");
		childLayoutHorizontal();
		// At a scale of 2.0 the padding string is "20.0px".
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		control(new DynamicThresholdSlider(this, "sliderDynamicThreshold", false));
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The cell holding the slider for the Ring scene's dynamic transparency
 * 
 */
final class DynamicTransparencySliderCell extends PanelBuilder {

	private DynamicTransparencyRowPanel parent;
	
	DynamicTransparencySliderCell(DynamicTransparencyRowPanel row) {
		super();
		this.parent = row;
		width("70%");
		childLayoutHorizontal();
		// A 10px base left inset keeps the slider off the column's edge.
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		// The id "sliderDynamicTransparency" is what the controller uses to read this slider.
		control(new DynamicTransparencySlider(this, "sliderDynamicTransparency", false));
	}
}

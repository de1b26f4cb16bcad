/*
 * Builds a 70%-wide cell, left-padded by 10 scaled pixels, that holds the SizeSlider with the id
 * "sliderStaticSize".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The cell holding the Ring scene's static size slider
 * 
 */
final class TransparencySliderCell extends PanelBuilder {

	private TransparencyRowPanel parent;
	
	TransparencySliderCell(TransparencyRowPanel row) {
		this.parent = row;
		width("70%");
		childLayoutHorizontal();
		// At a scale of 1.5 the padding is "15.0px".
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		control(new SizeSlider(this, "sliderStaticSize", false));
	}
}

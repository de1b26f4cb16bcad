/*
 * Lays out one horizontal row of the rescue panel with four parts in left-to-right order: a slow
 * label, the algorithm slider, a fast label and a value text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class AlgorithmRowPanelBuilder
extends PanelBuilder {
		
	/**
	 * instance that constructed this instance, ie the RescuePanelBuilder
	 */
	RescuePanelBuilder		parent;
	/**
	 * constructs
	 */
	AlgorithmRowPanelBuilder(RescuePanelBuilder parent){
		this.parent			= parent;
		childLayoutHorizontal();
		focusable(false);
		// Sizes scale with MainApp.resolutionScale. At a scale of 1.5 the row is "33.0px" high,
		// with 15.0px of padding on each side.
		height(22.0f*MainApp.resolutionScale+"px");
		paddingLeft(10.0f*MainApp.resolutionScale + "px");               
		paddingRight(10.0f*MainApp.resolutionScale + "px"); 
		text(new SlowLabelTextBuilder(this));
		control(new AlgorithmSliderBuilder(this,"sliderAlgorithm",false));
		text(new FastLabelTextBuilder(this));
		text(new AlgorithmValueTextBuilder(this,"textAlgorithm"));
	}

}

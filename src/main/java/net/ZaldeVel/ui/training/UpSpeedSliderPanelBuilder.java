/*
 * Wraps the up-speed slider in a panel that takes 75% of the row width and is inset from the left
 * by 10px times the resolution scale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class UpSpeedSliderPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private UpSpeedRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	UpSpeedSliderPanelBuilder(UpSpeedRowPanelBuilder parent){
		this.parent		= parent;
		width("75%");
		childLayoutHorizontal();
		paddingLeft(10.0f*MainApp.resolutionScale + "px");               
		control(new UpSpeedSliderBuilder(this,"sliderUpSpeed",false));
	}
}

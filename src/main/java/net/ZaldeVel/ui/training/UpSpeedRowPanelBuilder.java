/*
 * Builds the horizontal up-speed row, 22px times the resolution scale high, with the slider panel
 * on the left and its value label on the right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class UpSpeedRowPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private RescuePanelBuilder		parent;

	/**
	 * constructs
	 */
	UpSpeedRowPanelBuilder(RescuePanelBuilder parent){
		this.parent		= parent;
		childLayoutHorizontal();
		height(22.0f*MainApp.resolutionScale+"px");
		panel(new UpSpeedSliderPanelBuilder(this));
		panel(new UpSpeedLabelPanelBuilder(this));
		
	}
}

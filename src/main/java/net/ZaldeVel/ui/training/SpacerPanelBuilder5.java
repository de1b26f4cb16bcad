/*
 * Adds a wider vertical gap of 16px times the resolution scale above the button row, for example
 * 24.0px at a scale of 1.5.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder5
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private RescuePanelBuilder		parent;

	/**
	 * constructs
	 */
	SpacerPanelBuilder5(RescuePanelBuilder parent){
		this.parent		= parent;
		childLayoutCenter();
		height(16.0f*MainApp.resolutionScale+"px");
	}
	
}

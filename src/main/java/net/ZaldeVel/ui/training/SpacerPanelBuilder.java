/*
 * Adds an empty vertical gap of 6px times the resolution scale above the first helix bar, for
 * example 9.0px at a scale of 1.5.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private RescuePanelBuilder		parent;

	/**
	 * constructs
	 */
	SpacerPanelBuilder(RescuePanelBuilder parent){
		this.parent		= parent;
		childLayoutCenter();
		height(6.0f*MainApp.resolutionScale+"px");
	}
	
}

/*
 * Adds an empty vertical gap of 6px times the resolution scale between the algorithm slider row
 * and the second helix bar.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanelBuilder3
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private RescuePanelBuilder		parent;

	/**
	 * constructs
	 */
	SpacerPanelBuilder3(RescuePanelBuilder parent){
		this.parent		= parent;
		childLayoutCenter();
		height(6.0f*MainApp.resolutionScale+"px");
	}
	
}

/*
 * Wraps the algorithm heading text in a panel styled "helixbar", which forms the first titled
 * section of the rescue panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder3
extends PanelBuilder {
	
	// ==============================================================================
	/**
	 * instance that constructed this object
	 */
	RescuePanelBuilder		parent;
	// ==============================================================================
	/**
	 * constructs
	 */
	HelixBarPanelBuilder3(RescuePanelBuilder parent){
		// The parent is stored before the heading is created, because the heading reads its label
		// through this field.
		this.parent			= parent;
		style("helixbar");
		text(new ControlAlgorithmTextBuilder2(this));
	}
}

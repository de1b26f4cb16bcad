package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the header for the generic "Dynamic" section
 * 
 */
final class DynamicHeaderPanel extends PanelBuilder {

	DynamicColumn parent;
	
	DynamicHeaderPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		style("helixbar");
		// The text child takes the "helixtext" style inside this bar.
		text(new DynamicHeaderText(this));
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the header for the "Threshold" section
 * 
 */
final class DynamicThresholdHeaderPanel extends PanelBuilder {

	DynamicColumn parent;
	
	DynamicThresholdHeaderPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		// Uses the same "helixbar" style as the other section headers.
		style("helixbar");
		text(new DynamicThresholdHeaderText(this));
	}
}

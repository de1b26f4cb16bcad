package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the header for the "Fade In" section
 * 
 */
final class DynamicFadeHeaderPanel extends PanelBuilder {

	DynamicColumn parent;
	
	DynamicFadeHeaderPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		// Shares the "helixbar" style with the other headers.
		style("helixbar");
		text(new DynamicFadeHeaderText(this));
	}
}

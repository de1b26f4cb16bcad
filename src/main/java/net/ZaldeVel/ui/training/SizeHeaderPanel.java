package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the header for the "Size" section
 * 
 */
final class SizeHeaderPanel extends PanelBuilder {

	RingLeftColumnBuilder parent;
	
	SizeHeaderPanel(RingLeftColumnBuilder parent) {
		this.parent = parent;
		// The "helixbar" style sets the bar's look and must exist in the loaded styles.
		style("helixbar");
		text(new SizeHeaderText(this));
	}
}

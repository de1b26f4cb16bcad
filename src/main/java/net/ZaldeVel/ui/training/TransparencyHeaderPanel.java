/*
 * Builds a "helixbar"-styled panel that holds the transparency heading text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the "Transparency" header
 * 
 */
final class TransparencyHeaderPanel extends PanelBuilder {

	RingLeftColumnBuilder parent;
	
	TransparencyHeaderPanel(RingLeftColumnBuilder parent) {
		// Set before the text is built, since the text reads the config through this field.
		this.parent = parent;
		style("helixbar");
		text(new TransparencyHeaderText(this));
	}
}

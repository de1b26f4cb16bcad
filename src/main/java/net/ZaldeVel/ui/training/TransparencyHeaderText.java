/*
 * Builds the "helixtext"-styled transparency heading.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The text for the "Transparency" heading
 * 
 */
final class TransparencyHeaderText extends TextBuilder {
	
	private TransparencyHeaderPanel parent;
	
	TransparencyHeaderText(TransparencyHeaderPanel parent) {
		this.parent = parent;
		style("helixtext");
		// The label is read from the ring menu config under "ringTransparency", reached through
		// the header panel and its column.
		text(parent.parent.row.body.window.ringMenu.config.getString("ringTransparency"));
	}
}

/*
 * Builds the "helixtext"-styled heading for the size section.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The text for the "Size" heading
 * 
 */
final class SizeHeaderText extends TextBuilder {
	
	private SizeHeaderPanel parent;
	
	SizeHeaderText(SizeHeaderPanel parent) {
		this.parent = parent;
		style("helixtext");
		// The label is the config key "ringSize", reached through the header panel's column.
		text(parent.parent.row.body.window.ringMenu.config.getString("ringSize"));
	}
}

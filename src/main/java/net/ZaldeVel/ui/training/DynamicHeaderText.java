/*
 * Builds the "helixtext"-styled heading for the dynamic column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The text for the generic "Dynamic" heading
 * 
 */
final class DynamicHeaderText extends TextBuilder {
	
	private DynamicHeaderPanel parent;
	
	DynamicHeaderText(DynamicHeaderPanel parent) {
		super();
		this.parent = parent;
		style("helixtext");
		// Reaches the config through the header panel, column and row builder, and reads the key
		// "ringDynamic".
		text(parent.parent.parent.body.window.ringMenu.config.getString("ringDynamic"));
	}
}

/*
 * Builds the fade-in section heading in the "helixtext" style.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The text for the generic "Fade In" heading
 * 
 */
final class DynamicFadeHeaderText extends TextBuilder {
	
	private DynamicFadeHeaderPanel parent;
	
	DynamicFadeHeaderText(DynamicFadeHeaderPanel parent) {
		super();
		this.parent = parent;
		style("helixtext");
		// The label comes from the ring menu config under "timeConstantFadeIn".
		text(parent.parent.parent.body.window.ringMenu.config.getString("timeConstantFadeIn"));
	}
}

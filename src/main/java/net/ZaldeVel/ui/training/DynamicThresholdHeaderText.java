/*
 * Builds the "helixtext"-styled heading for the threshold section.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The text for the generic "Threshold" heading
 * 
 */
final class DynamicThresholdHeaderText extends TextBuilder {
	
	private DynamicThresholdHeaderPanel parent;
	
	DynamicThresholdHeaderText(DynamicThresholdHeaderPanel parent) {
		super();
		this.parent = parent;
		style("helixtext");
		// The text is read from the ring menu config under "ringThreshold", reached through the
		// header panel and column.
		text(parent.parent.parent.body.window.ringMenu.config.getString("ringThreshold"));
	}
}

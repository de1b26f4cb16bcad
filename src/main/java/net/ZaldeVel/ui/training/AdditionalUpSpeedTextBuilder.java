/*
 * Builds the label inside the second helix bar, taking its wording from the "additionalUpSpeed"
 * entry in the settings of the popup that owns the window.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class AdditionalUpSpeedTextBuilder
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private HelixBarPanelBuilder4		parent;

	/**
	 * constructs
	 */
	AdditionalUpSpeedTextBuilder(HelixBarPanelBuilder4 parent){
		this.parent		= parent;
		style("helixtext");
		text(parent.parent.windowBuilder.owner.settings.getString("additionalUpSpeed"));
	}

}

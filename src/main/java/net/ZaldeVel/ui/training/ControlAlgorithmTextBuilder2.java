/*
 * Builds the heading text inside the first helix bar, reading the "controlAlgorithm" entry from
 * the owning popup's settings through the helix bar's parent chain.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmTextBuilder2
extends TextBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private HelixBarPanelBuilder3		parent;

	/**
	 * constructs
	 */
	ControlAlgorithmTextBuilder2(HelixBarPanelBuilder3 parent){
		this.parent		= parent;
		style("helixtext");
		text(parent.parent.windowBuilder.owner.settings.getString("controlAlgorithm"));
	}

}

/*
 * Holds the up-speed value text in a right-aligned column that takes 23% of the up-speed row, next
 * to the 75% slider panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class UpSpeedLabelPanelBuilder
extends PanelBuilder {
	
	/**
	 * instance that constructed this control
	 */
	private UpSpeedRowPanelBuilder		parent;

	/**
	 * constructs
	 */
	UpSpeedLabelPanelBuilder(UpSpeedRowPanelBuilder parent){
		this.parent		= parent;
		width("23%");
		childLayoutVertical();
		alignRight();
		text(new UpSpeedValueTextBuilder(this,"textSliderUpSpeed"));
	}
}

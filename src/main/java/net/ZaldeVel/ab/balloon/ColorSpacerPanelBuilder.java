/*
 * Builds an empty panel, 2% of the row wide, between the color drop-down and the activation slider
 * panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ColorSpacerPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	ColorSpacerPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		width("2%");
	}
}

/*
 * Builds an empty panel, 2% of the row wide, between the function and color drop-down panels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FunctionSpacerPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	FunctionSpacerPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		width("2%");
	}
}

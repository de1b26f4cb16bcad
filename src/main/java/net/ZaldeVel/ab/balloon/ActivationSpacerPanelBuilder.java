/*
 * Builds an empty panel, 2% of the row wide, placed between the activation slider and its value
 * text.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ActivationSpacerPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	ActivationSpacerPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		width("2%");
	}
}

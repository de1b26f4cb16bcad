/*
 * Builds an empty spacer, 12 scaled pixels high, between the dot panel's control row and its
 * function row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LowerSpacerPanelBuilder2 extends PanelBuilder {

	private DotPanelBuilder parent;

	LowerSpacerPanelBuilder2(DotPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		height((12f*MainApp.resolutionScale) + "px");
	}
}

/*
 * Builds an empty spacer row, 6 scaled pixels high, between the dot panel's header bar and its
 * control row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DotSpacerPanelBuilder extends PanelBuilder {

	private DotPanelBuilder parent;

	DotSpacerPanelBuilder(DotPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutCenter();
		height((6f*MainApp.resolutionScale) + "px");
	}
}

/*
 * Builds a horizontal row, 22 scaled pixels high, with a 60% label panel on the left and a 40%
 * drop-down panel on the right, filling the row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeHookRowPanelBuilder extends PanelBuilder {
	
	CargoPanelBuilder parent;

	RopeHookRowPanelBuilder(CargoPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height((22f*MainApp.resolutionScale) + "px");

		panel(new RopeHookLabelPanelBuilder(this));
		panel(new RopeHookDropPanelBuilder(this));
	}
}

/*
 * Builds a horizontal row, 22 scaled pixels high, split left to right into a 60% label panel and a
 * 40% panel holding dropDownAutomaticConnection.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ViewDirectionRowPanelBuilder extends PanelBuilder {
	
	CargoPanelBuilder parent;

	ViewDirectionRowPanelBuilder(CargoPanelBuilder parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height((22f*MainApp.resolutionScale) + "px");

		panel(new ViewDirectionLabelPanelBuilder(this));
		panel(new AutoConnectDropPanelBuilder(this));
	}
}

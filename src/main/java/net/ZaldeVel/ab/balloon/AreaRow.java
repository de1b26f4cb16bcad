/*
 * Lays out the area row, 22 pixels times resolutionScale high, with the caption panel first and
 * the drop-down panel second.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AreaRow extends PanelBuilder {
	CargoPanelBuilder owner;

	AreaRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new AreaLabelPanel(this));
		// Added after the 60 percent label panel, so the two widths together give 100 percent.
		panel(new AreaDropDownPanel(this));

	}
}

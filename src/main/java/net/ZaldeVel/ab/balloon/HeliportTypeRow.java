/*
 * Builds the heliport type row, 22 pixels times resolutionScale high: caption panel first,
 * drop-down panel second, together 100 percent wide.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeliportTypeRow extends PanelBuilder {

	CargoPanelBuilder owner;

	HeliportTypeRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new HeliportTypeLabelPanel(this));
		panel(new HeliportTypeDropDownPanel(this));

	}
}

/*
 * Builds the position stretch row, 22 pixels times resolutionScale high, with the 60 percent
 * caption panel before the 40 percent drop-down panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * BuilderKlasse Zeile PositionStretch Name/DropDown
 * Mit 2 panels
 */
final class PositionStretchRow extends PanelBuilder {

	/**
	 * Read by the label chain to reach the texts.
	 */
	CargoPanelBuilder owner;

	PositionStretchRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new PositionStretchLabelPanel(this));
		panel(new PositionStretchDropDownPanel(this));

	}
}

/*
 * Builds the rope length row, 22 pixels times resolutionScale high, placing the 60 percent caption
 * panel before the 40 percent drop-down panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * BuilderKlasse Zeile Seillänge Name/DropDown
 * Mit 2 panels
 */
final class RopeLengthRow extends PanelBuilder {
	/**
	 * Read by the label chain to reach the texts.
	 */
	CargoPanelBuilder owner;

	RopeLengthRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new RopeLengthLabelPanel(this));
		panel(new RopeLengthDropDownPanel(this));

	}
}

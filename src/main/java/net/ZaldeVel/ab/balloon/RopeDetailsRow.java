/*
 * Builds the rope details row, 22 pixels times resolutionScale high: caption panel then drop-down
 * panel, 60 plus 40 percent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * BuilderKlasse Zeile Seildetails Name/DropDown
 * Mit 2 panels
 */
final class RopeDetailsRow extends PanelBuilder {
	/**
	 * Read by the label chain to reach the texts.
	 */
	CargoPanelBuilder owner;

	RopeDetailsRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new RopeDetailsLabelPanel(this));
		panel(new RopeDetailsDropDownPanel(this));

	}
}

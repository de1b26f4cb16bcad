/*
 * Builds the number-of-heliports row, 22 pixels times resolutionScale high, with the 60 percent
 * caption panel before the 40 percent drop-down panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * BuilderKlasse Zeile Anzahl Heliports Name/DropDown
 * Mit 2 panels
 */
final class NumberHeliportsRow extends PanelBuilder {

	/**
	 * Read by the label chain to reach the texts.
	 */
	CargoPanelBuilder owner;

	NumberHeliportsRow(CargoPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new NumberHeliportsLabelPanel(this));
		panel(new NumberHeliportsDropDownPanel(this));

	}
}

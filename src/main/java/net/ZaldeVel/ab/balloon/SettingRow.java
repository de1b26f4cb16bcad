/*
 * Builds a horizontal row, 22 pixels times resolutionScale high, for a DetailsPanel: label panel
 * first, then a DirectionDropPanelBuilder panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

// Nifty Controls
final class SettingRow extends PanelBuilder {

	/**
	 * Package-visible; child panels may follow it upward.
	 */
	DetailsPanel owner;

	SettingRow(DetailsPanel owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");

		// zwei panels füllen
		panel(new SettingLabelPanel(this));
		panel(new DirectionDropPanelBuilder(this));

	}
}

/*
 * Horizontal row, 22 scaled pixels tall, split into a 75% label part and a 25% drop-down for
 * vertical turbulence.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TurbulenceRow extends PanelBuilder {
	HudPanel owner;

	TurbulenceRow(HudPanel owner) {
		this.owner = owner;
		
		childLayoutHorizontal();
		height((22 * MainApp.resolutionScale) + "px");
		panel(new TurbulenceLabelPanel(this));
		panel(new TurbulenceDropDownPanel(this));
	}

}

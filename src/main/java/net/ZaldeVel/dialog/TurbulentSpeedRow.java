/*
 * Horizontal row, 22 scaled pixels tall, pairing the speed label with the text field whose id,
 * windTurbulentSpeed, the dialog screen looks up.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TurbulentSpeedRow extends PanelBuilder {
	HudPanel owner;

	TurbulentSpeedRow(HudPanel owner) {
		this.owner = owner;
		
		childLayoutHorizontal();
		height((22 * MainApp.resolutionScale) + "px");
		panel(new TurbulentSpeedLabelPanel(this));
		control(new TurbulentSpeedField(this, "windTurbulentSpeed"));
	}
}

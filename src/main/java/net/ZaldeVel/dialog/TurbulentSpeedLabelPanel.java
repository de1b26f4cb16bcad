/*
 * Left three quarters of the turbulent speed row, padded 10 scaled pixels, wrapping the label that
 * reads this panel's owner field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TurbulentSpeedLabelPanel extends PanelBuilder {
	TurbulentSpeedRow owner;

	TurbulentSpeedLabelPanel(TurbulentSpeedRow owner) {
		this.owner = owner;

		width("75%");
		childLayoutHorizontal();
		paddingLeft((10 * MainApp.resolutionScale) + "px");
		text(new TurbulentSpeedLabel(this));
	}
}

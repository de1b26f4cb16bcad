/*
 * Left three quarters of the turbulence row, padded 10 scaled pixels, holding the label that reads
 * this panel's owner field.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TurbulenceLabelPanel extends PanelBuilder {
	TurbulenceRow owner;

	TurbulenceLabelPanel(TurbulenceRow owner) {
		this.owner = owner;

		width("75%");
		childLayoutHorizontal();
		paddingLeft((10 * MainApp.resolutionScale) + "px");
		text(new TurbulenceLabel(this));
	}
}

/*
 * Empty spacer giving a 6-pixel vertical gap, scaled by the resolution factor, between rows of the
 * wind column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LaminarGapSpacer extends PanelBuilder {
	private HudPanel owner;

	LaminarGapSpacer(HudPanel owner) {
		this.owner = owner;
		
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

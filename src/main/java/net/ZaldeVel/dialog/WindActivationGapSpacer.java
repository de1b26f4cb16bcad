/*
 * Empty spacer adding a 6-pixel gap, scaled by resolution, between the activation header and its
 * row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class WindActivationGapSpacer extends PanelBuilder {
	private HudPanel owner;

	WindActivationGapSpacer(HudPanel owner) {
		this.owner = owner;
		childLayoutCenter();
		height((6 * MainApp.resolutionScale) + "px");
	}
}

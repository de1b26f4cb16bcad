/*
 * An empty panel 14 px wide times the resolution scale, which gives horizontal space inside the
 * side panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class Gutter extends PanelBuilder {
	private SidePanelBuilder2 owner;

	Gutter(SidePanelBuilder2 owner) {
		this.owner = owner;
		width(14 * MainApp.resolutionScale + "px");
	}
}

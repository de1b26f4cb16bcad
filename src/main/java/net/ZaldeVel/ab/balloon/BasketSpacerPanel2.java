/*
 * Builds an empty, centre-laid panel 6 pixels tall times the resolution scale, which only adds
 * vertical space where it is placed.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BasketSpacerPanel2 extends PanelBuilder {
	private BalloonContentBuilder parent;

	BasketSpacerPanel2(BalloonContentBuilder parent2) {
		parent = parent2;
		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");
	}
}

/*
 * Builds an empty, centre-laid panel 6 pixels tall times the resolution scale, which only adds
 * vertical space between the rows around it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SpacerPanel3 extends PanelBuilder {
	private BalloonContentBuilder parent;

	SpacerPanel3(BalloonContentBuilder balloonContentBuilder) {
		parent = balloonContentBuilder;
		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");
	}
}

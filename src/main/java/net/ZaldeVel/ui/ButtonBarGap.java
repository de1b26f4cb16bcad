/*
 * Builds an empty fixed-height spacer panel that centres any children; its height is 16 px times
 * MainApp.resolutionScale, so 32 px at a scale of 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonBarGap extends PanelBuilder {
	private FlightCurveMainPanelBuilder owner;

	ButtonBarGap(FlightCurveMainPanelBuilder owner) {
		this.owner = owner;
		childLayoutCenter();
		height(16 * MainApp.resolutionScale + "px");
	}
}

/*
 * Vertical, top-aligned list panel placed at 0,0 inside the clip panel; its height of 400 px
 * scaled equals 20 rows of 20 px.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PilotListPanelBuilder extends PanelBuilder {
	private PilotInfoWindow window;

	PilotListPanelBuilder(final PilotInfoWindow chatPage) {
		super();

		window = chatPage;

		width("100%");
		height(400.0f * MainApp.resolutionScale + "px");

		x(0.0f * MainApp.resolutionScale + "px");
		y(0.0f * MainApp.resolutionScale + "px");

		childLayoutVertical();

		valignTop();
	}
}

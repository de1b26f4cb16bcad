/*
 * Builds the flight curve window at the window's size, centered on the game context's root
 * element, and puts the main panel with its tabs and buttons inside it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The class that actually builds the dialog window.
 */
final class FlightCurveWindowBuilder extends WindowBuilder {
	/**
	 * The owner of the window.
	 */
	FlightCurveWindow owner;
	
	FlightCurveWindowBuilder(final FlightCurveWindow owner, final String id, final String title) {
		super(id, title);
		this.owner = owner;
		this.set("revert", "false");
		this.set("drop", "false");
		this.set("hideOnClose", "true");
		this.focusable(false);

		// Halving both sizes centers it: a 1280 px root and a 400 px window give x = 640 - 200 =
		// 440 px.
		x((owner.gameContext.getRootElement().getWidth() / 2 - owner.width / 2) + "px");
		y((owner.gameContext.getRootElement().getHeight() / 2 - owner.height / 2) + "px");
		width((owner.width) + "px");
		height((owner.height) + "px");
		panel(new FlightCurveMainPanelBuilder(this));
	}
}

/*
 * Sets up a right-aligned button of 150 by 22 px with 5 px margins on each side, all times the
 * resolution scale. Unlike its siblings in the row, it is focusable.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButton3 extends ButtonBuilder {
	private FlightCurveButtonRow owner;

	OkButton3(FlightCurveButtonRow owner, String id, String label) {
		super(id, label);
		this.owner = owner;
		alignRight();
		width(150 * MainApp.resolutionScale + "px");
		height(22 * MainApp.resolutionScale + "px");
		marginLeft(5 * MainApp.resolutionScale + "px");
		marginRight(5 * MainApp.resolutionScale + "px");
		focusable(true);
	}
}

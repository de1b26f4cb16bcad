/*
 * Sets up the Cancel button for the calibration button row: 30% of the row wide, with height and
 * side margins scaled by resolutionScale.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class CgCancelButtonBuilder extends ButtonBuilder {
	private CgButtonRowBuilder owner;

	CgCancelButtonBuilder(CgButtonRowBuilder owner, String id, String label) {
		super(id, label);
		this.owner = owner;
		this.width("30%");
		// With resolutionScale 1.5 the float product is 33.0, so the height string is "33.0px".
		this.height(22.0F * resolutionScale + "px");
		this.marginLeft(5.0F * resolutionScale + "px");
		this.marginRight(5.0F * resolutionScale + "px");
	}
}

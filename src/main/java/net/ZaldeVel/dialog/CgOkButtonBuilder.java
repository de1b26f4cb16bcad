/*
 * Sets up the OK button for the calibration button row with the same sizing as Cancel, and marks
 * it focusable.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class CgOkButtonBuilder extends ButtonBuilder {
	private CgButtonRowBuilder owner;

	CgOkButtonBuilder(CgButtonRowBuilder owner, String id, String label) {
		super(id, label);
		this.owner = owner;
		this.width("30%");
		this.height(22.0F * resolutionScale + "px");
		this.marginLeft(5.0F * resolutionScale + "px");
		this.marginRight(5.0F * resolutionScale + "px");
		// Focus is set explicitly here; the Cancel builder does not set it.
		this.focusable(true);
	}
}

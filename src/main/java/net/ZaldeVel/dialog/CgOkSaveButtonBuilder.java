/*
 * Sets up the OK-and-save button for the calibration button row, sized like its neighbours and
 * marked focusable.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

final class CgOkSaveButtonBuilder extends ButtonBuilder {
	private CgButtonRowBuilder owner;

	CgOkSaveButtonBuilder(CgButtonRowBuilder owner, String id, String label) {
		super(id, label);
		this.owner = owner;
		// Three 30% buttons leave 10% of the row for the scaled 5px margins on each side.
		this.width("30%");
		this.height(22.0F * resolutionScale + "px");
		this.marginLeft(5.0F * resolutionScale + "px");
		this.marginRight(5.0F * resolutionScale + "px");
		this.focusable(true);
	}
}

/*
 * Cancel button of the replay row, 22 scaled px tall. Its width "*" shares the space left in the
 * row with the OK button.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReplayCancelButton extends ButtonBuilder {

	private ReplayButtonsPanel parent;
	
	ReplayCancelButton(ReplayButtonsPanel parent, String id, String buttonText) {
		super(id, buttonText);
		this.parent = parent;

		width("*");
		height(22*MainApp.resolutionScale+"px");
	}
}

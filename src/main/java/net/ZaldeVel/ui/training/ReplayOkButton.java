/*
 * OK button of the replay row, 22 scaled px tall. Its width "*" splits the remaining row width
 * with cancel, and it is explicitly focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReplayOkButton extends ButtonBuilder {

	private ReplayButtonsPanel parent;

	ReplayOkButton(ReplayButtonsPanel parent, String id, String buttonText) {
		super(id, buttonText);
		this.parent = parent;
		
		width("*");
		height(22*MainApp.resolutionScale+"px");
		focusable(true);
	}

}

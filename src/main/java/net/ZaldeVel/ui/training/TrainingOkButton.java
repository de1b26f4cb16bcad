/*
 * Start button of the training row, 22 scaled px tall. Its width "*" splits the leftover width
 * with close, and it is explicitly focusable.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingOkButton extends ButtonBuilder {

	private TrainingButtonsPanel parent;

	TrainingOkButton(TrainingButtonsPanel parent, String id, String buttonText) {
		super(id, buttonText);
		this.parent = parent;

		width("*");
		height(22*MainApp.resolutionScale+"px");
		focusable(true);
	}

}

/*
 * Sizes the start button: star width so it shares the row with the close button, height 22 pixels
 * times resolutionScale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButton3 extends ButtonBuilder {

	private StartCloseTrainingRow owner;

	/** Konstruktor. */
	StartTrainingButton3(StartCloseTrainingRow owner, String string, String string2) {

		super(string, string2);
		this.owner = owner;
		width("*");
		height(22 * MainApp.resolutionScale + "px");
		// Made focusable explicitly; the close button does not call this.
		focusable(true);
	}

}

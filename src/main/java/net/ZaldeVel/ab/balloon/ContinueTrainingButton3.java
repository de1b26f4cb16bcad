/*
 * Sizes the continue button: star width to share the row with the stop button, height 22 pixels
 * times resolutionScale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButton3 extends ButtonBuilder {

	private ContinueStopTrainingRow owner;

	/** Konstruktor. */
	ContinueTrainingButton3(ContinueStopTrainingRow owner, String string, String string2) {

		super(string, string2);
		this.owner = owner;
		width("*");
		height(22 * MainApp.resolutionScale + "px");
		// Made focusable explicitly; the stop button does not call this.
		focusable(true);
	}

}

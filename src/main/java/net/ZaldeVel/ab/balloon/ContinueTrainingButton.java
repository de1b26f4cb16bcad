/*
 * Focusable button whose id and label come from the training row. It has a star width, so it
 * shares the spare row width with the stop button, and it is 22 scaled pixels tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ContinueTrainingButton extends ButtonBuilder
{

	private TrainingButtonRow owner;

	ContinueTrainingButton(TrainingButtonRow owner, String id, String label)
	{
		super(id, label);
		this.owner = owner;

		focusable(true);
		width("*");
		height(22f * MainApp.resolutionScale + "px");

	}

}

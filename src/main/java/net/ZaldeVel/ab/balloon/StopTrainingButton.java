/*
 * Button taking its id and label from the training row. Its star width shares the leftover row
 * width with the continue button, and its height is 22 scaled pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StopTrainingButton extends ButtonBuilder
{

	private TrainingButtonRow owner;

	StopTrainingButton(TrainingButtonRow owner, String id, String label)
	{
		super(id, label);
		this.owner = owner;

		width("*");
		height(22f * MainApp.resolutionScale + "px");

	}

}

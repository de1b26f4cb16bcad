/*
 * Button that takes its id and label from its row. A width of * lets it share the row's leftover
 * width, and its height is 22 scaled pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CloseButton extends ButtonBuilder
{

	private StartTrainingButtonRow owner;

	CloseButton(StartTrainingButtonRow owner, String id, String label)
	{
		super(id, label);
		this.owner = owner;

		width("*");
		height(22f * MainApp.resolutionScale + "px");

	}

}

/*
 * Focusable button whose id and label come from its row. It is 22 scaled pixels tall, and its star
 * width makes it split the leftover row width with the close button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartTrainingButton extends ButtonBuilder
{

	private StartTrainingButtonRow owner;

	StartTrainingButton(StartTrainingButtonRow owner, String id, String label)
	{
		super(id, label);
		this.owner = owner;

		focusable(true);
		height(22f * MainApp.resolutionScale + "px");
		width("*");

	}

}

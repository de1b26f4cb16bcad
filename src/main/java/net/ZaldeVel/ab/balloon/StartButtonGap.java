/*
 * Empty panel, 8 scaled pixels wide, placed between the start and close buttons; at a scale of 1.5
 * it is 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartButtonGap extends PanelBuilder
{

	private StartTrainingButtonRow owner;

	StartButtonGap(StartTrainingButtonRow owner)
	{
		super();
		this.owner = owner;

		width(8f * MainApp.resolutionScale + "px");

	}

}

/*
 * Empty panel, 8 scaled pixels wide, placed between the continue and stop buttons of the training
 * row; at a scale of 2 it is 16.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonGap extends PanelBuilder
{

	private TrainingButtonRow owner;

	ButtonGap(TrainingButtonRow owner)
	{
		super();
		this.owner = owner;

		width(8f * MainApp.resolutionScale + "px");

	}

}

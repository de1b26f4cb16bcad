/*
 * An empty column, 60 scaled pixels wide, that closes the pitch/nick row after the elevator
 * slider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpElevatorColumnBuilder extends PanelBuilder
{
	private IdleUpPitchNickRowBuilder parent;

	IdleUpElevatorColumnBuilder(IdleUpPitchNickRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

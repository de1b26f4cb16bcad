/*
 * An empty column with a fixed width of 60 scaled pixels, the same width as the other columns of
 * its row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ElevatorColumnPanelBuilder extends PanelBuilder
{
	private IdleUp3YawRollRowBuilder parent;

	ElevatorColumnPanelBuilder(IdleUp3YawRollRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

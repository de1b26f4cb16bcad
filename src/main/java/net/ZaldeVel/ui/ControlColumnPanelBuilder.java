/*
 * An empty column with a fixed width of 60 pixels times the resolution scale, so 90 pixels at a
 * scale of 1.5.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ControlColumnPanelBuilder extends PanelBuilder
{
	private IdleUp3YawRollRowBuilder parent;

	ControlColumnPanelBuilder(IdleUp3YawRollRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

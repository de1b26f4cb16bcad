package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-width side column; the base 60 is multiplied by MainApp.resolutionScale so it grows with
 * the display.
 */
final class SidePanelBuilder extends PanelBuilder
{
	private IdleUp3YawRollRowBuilder parent;

	/**
	 * The parent is only stored here; the constructor itself never reads it.
	 */
	SidePanelBuilder(IdleUp3YawRollRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

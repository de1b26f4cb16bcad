/*
 * An empty column, 60 scaled pixels wide, that opens the yaw/roll row before the yaw slider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpYawColumnBuilder extends PanelBuilder
{
	private IdleUpYawRollRowBuilder parent;

	IdleUpYawColumnBuilder(IdleUpYawRollRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

/*
 * An empty column, 60 scaled pixels wide, that separates the yaw and roll sliders.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpYawSpacerColumnBuilder extends PanelBuilder
{
	private IdleUpYawRollRowBuilder parent;

	IdleUpYawSpacerColumnBuilder(IdleUpYawRollRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

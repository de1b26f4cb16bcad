/*
 * An empty column, 60 scaled pixels wide, that opens the pitch/nick row before the throttle
 * slider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpPitchPanelBuilder extends PanelBuilder
{
	private IdleUpPitchNickRowBuilder parent;

	IdleUpPitchPanelBuilder(IdleUpPitchNickRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

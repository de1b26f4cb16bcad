/*
 * An empty column, 60 scaled pixels wide, placed between the throttle and elevator sliders of the
 * pitch/nick row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUpNickColumnBuilder extends PanelBuilder
{
	private IdleUpPitchNickRowBuilder parent;

	IdleUpNickColumnBuilder(IdleUpPitchNickRowBuilder r)
	{
		parent = r;
			width(60 * MainApp.resolutionScale + "px");
	}
}

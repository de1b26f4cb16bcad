/*
 * Builds the throttle slider, labelled by its controllerName parameter with the localized throttle
 * string reached through the axes panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ThrottleSliderBuilder extends ControlBuilder
{
	private IdleUpPitchNickRowBuilder parent;

	ThrottleSliderBuilder(IdleUpPitchNickRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.axesPanel.tab.owner.parent.windowBuilder.window.strings.get("throttle"));
	}
}

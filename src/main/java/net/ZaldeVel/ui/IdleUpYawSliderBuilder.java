/*
 * Builds the yaw slider, whose controllerName parameter is the localized rudder string taken from
 * the window's strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpYawSliderBuilder extends ControlBuilder
{
	private IdleUpYawRollRowBuilder parent;

	IdleUpYawSliderBuilder(IdleUpYawRollRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.axesPanel.tab.owner.parent.windowBuilder.window.strings.get("rudder"));
	}
}

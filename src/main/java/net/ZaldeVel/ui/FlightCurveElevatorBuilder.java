/*
 * Builds the elevator slider control, whose controllerName parameter is the localized elevator
 * string reached through the axes panel, its tab, the tab's owner and the window.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class FlightCurveElevatorBuilder extends ControlBuilder
{
	private IdleUpPitchNickRowBuilder parent;

	FlightCurveElevatorBuilder(IdleUpPitchNickRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.axesPanel.tab.owner.parent.windowBuilder.window.strings.get("flightCurveElevator"));
	}
}

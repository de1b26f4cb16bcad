/*
 * Builds a control whose controllerName parameter is the localized aileron string, fetched from
 * the window's strings by walking up the parent chain from the row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class FlightCurveAileronBuilder extends ControlBuilder
{
	private IdleUp3YawRollRowBuilder parent;

	FlightCurveAileronBuilder(IdleUp3YawRollRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.get("flightCurveAileron"));
	}
}

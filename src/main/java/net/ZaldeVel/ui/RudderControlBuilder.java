/*
 * Builds a control labelled, through its controllerName parameter, with the localized rudder
 * string reached by walking up the row's parent chain.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class RudderControlBuilder extends ControlBuilder
{
	private IdleUp3YawRollRowBuilder parent;

	RudderControlBuilder(IdleUp3YawRollRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.parent.parent.parent.parent.windowBuilder.window.strings.get("rudder"));
	}
}

/*
 * Builds the roll slider control, labelled through controllerName with the aileron string found
 * via the axes panel, its tab and the tab's owner.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class IdleUpRollSliderBuilder extends ControlBuilder
{
	private IdleUpYawRollRowBuilder parent;

	IdleUpRollSliderBuilder(IdleUpYawRollRowBuilder r, String idcn, String tcn)
	{
		super(idcn, tcn);
		parent = r;
		set("controllerName", parent.axesPanel.tab.owner.parent.windowBuilder.window.strings.get("flightCurveAileron"));
	}
}

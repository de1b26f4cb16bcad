/*
 * Builds the roll expo curve control. Its controllerName parameter is the localized aileron label
 * and the cyclic-roll label joined by " / ".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ExpoRollBuilder extends ControlBuilder
{
	private ExpoYawRollPanelBuilder rowBuilder;

	ExpoRollBuilder(ExpoYawRollPanelBuilder rowBuilder, final String id, final String controlName)
	{
		super(id, controlName);
		this.rowBuilder = rowBuilder;
		set("controllerName", rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("flightCurveAileron") + " / " + rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("cyclicRoll"));
	}

}

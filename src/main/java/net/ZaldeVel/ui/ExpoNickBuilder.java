/*
 * Builds the nick expo curve control. Its controllerName parameter is the localized elevator label
 * and the cyclic-nick label joined by " / ".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ExpoNickBuilder extends ControlBuilder
{
	private ExpoRowPanelBuilder rowBuilder;

	ExpoNickBuilder(ExpoRowPanelBuilder rowBuilder, final String id, final String controlName)
	{
		super(id, controlName);
		this.rowBuilder = rowBuilder;
		set("controllerName", rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("flightCurveElevator") + " / " + rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("cyclicNick"));
	}

}

/*
 * Builds the throttle expo curve control. Its controllerName parameter is the localized
 * collective-pitch label and the throttle label joined by " / ".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ExpoThrottleBuilder extends ControlBuilder
{
	private ExpoRowPanelBuilder rowBuilder;

	ExpoThrottleBuilder(ExpoRowPanelBuilder rowBuilder, final String id, final String controlName)
	{
		super(id, controlName);
		this.rowBuilder = rowBuilder;
		set("controllerName", rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("collectivePitch") + " / " + rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("throttle"));
	}

}

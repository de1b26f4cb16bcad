/*
 * Builds the yaw expo curve control. Unlike the other three, its controllerName is a single
 * localized rudder label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

final class ExpoYawBuilder extends ControlBuilder
{
	private ExpoYawRollPanelBuilder rowBuilder;

	ExpoYawBuilder(ExpoYawRollPanelBuilder rowBuilder, final String id, final String controlName)
	{
		super(id, controlName);
		this.rowBuilder = rowBuilder;
		set("controllerName", rowBuilder.parentPanel.windowBuilder.popup.localizer.getString("rudder"));
	}

}

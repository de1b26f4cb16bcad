/*
 * Builds an empty gap, 10 scaled pixels wide, between the yaw and roll curve controls.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ExpoYawRollSpacerPanelBuilder extends PanelBuilder
{
	private ExpoYawRollPanelBuilder rowBuilder;

	ExpoYawRollSpacerPanelBuilder(ExpoYawRollPanelBuilder rowBuilder)
	{
		super();
		this.rowBuilder = rowBuilder;
		width(10 * MainApp.resolutionScale + "px");
	}

}

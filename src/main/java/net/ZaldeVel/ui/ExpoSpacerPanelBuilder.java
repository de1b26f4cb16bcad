/*
 * Builds an empty gap, 10 scaled pixels wide, between the throttle and nick curve controls.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ExpoSpacerPanelBuilder extends PanelBuilder
{
	private ExpoRowPanelBuilder rowBuilder;

	ExpoSpacerPanelBuilder(ExpoRowPanelBuilder rowBuilder)
	{
		super();
		this.rowBuilder = rowBuilder;
		width(10 * MainApp.resolutionScale + "px");
	}

}

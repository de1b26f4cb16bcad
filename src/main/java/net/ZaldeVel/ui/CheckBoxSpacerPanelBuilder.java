/*
 * Builds an empty gap, 20 scaled pixels wide, between the stick mover checkbox and its label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckBoxSpacerPanelBuilder extends PanelBuilder
{
	private CheckBoxRowPanelBuilder rowPanel;

	CheckBoxSpacerPanelBuilder(CheckBoxRowPanelBuilder rowPanel)
	{
		super();
		this.rowPanel = rowPanel;
		width(20 * MainApp.resolutionScale + "px");
	}

}

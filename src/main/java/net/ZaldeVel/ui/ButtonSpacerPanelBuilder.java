/*
 * Builds an empty gap, 16 scaled pixels wide, between the OK and Cancel buttons in the button row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerPanelBuilder extends PanelBuilder
{
	private ButtonRowPanelBuilder buttonRow;

	ButtonSpacerPanelBuilder(ButtonRowPanelBuilder buttonRow)
	{
		super();
		this.buttonRow = buttonRow;
		childLayoutCenter();
		width(16 * MainApp.resolutionScale + "px");
	}

}

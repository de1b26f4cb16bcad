/*
 * Builds the Cancel button: 150 by 22 scaled pixels, with a 5-pixel scaled margin on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder2 extends ButtonBuilder
{
	private ButtonRowPanelBuilder buttonRow;

	CancelButtonBuilder2(ButtonRowPanelBuilder buttonRow, final String id, final String label)
	{
		super(id, label);
		this.buttonRow = buttonRow;
		alignRight();
		width(150 * MainApp.resolutionScale + "px");
		height(22 * MainApp.resolutionScale + "px");
		marginLeft(5 * MainApp.resolutionScale + "px");
		marginRight(5 * MainApp.resolutionScale + "px");
		// Unlike the OK button, which the popup focuses on opening, this button never takes focus.
		focusable(false);
	}

}

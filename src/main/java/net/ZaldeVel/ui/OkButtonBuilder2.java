/*
 * Builds the OK button: 150 by 22 scaled pixels, with a 5-pixel scaled margin on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class OkButtonBuilder2 extends ButtonBuilder
{
	private ButtonRowPanelBuilder buttonRow;

	OkButtonBuilder2(ButtonRowPanelBuilder buttonRow, final String id, final String label)
    {
        super(id, label);
        this.buttonRow = buttonRow;
        alignRight();
        width(150 * MainApp.resolutionScale + "px");
        height(22 * MainApp.resolutionScale + "px");
        marginLeft(5 * MainApp.resolutionScale + "px");
        marginRight(5 * MainApp.resolutionScale + "px");
        // This button must stay focusable, because StickMoverPopup asks for focus on it by id
        // right after the popup is shown.
        focusable(true);
    }

}

/*
 * Lays out the OK and Cancel buttons side by side, right-aligned in a row 350 scaled pixels wide,
 * with labels from the popup's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonRowPanelBuilder extends PanelBuilder
{
	private ActiveRowPanelBuilder parentRow;

    ButtonRowPanelBuilder(ActiveRowPanelBuilder parentRow)
	{
		super();
		this.parentRow = parentRow;
        childLayoutHorizontal();
        // Each button takes 150 plus 5 and 5 of margin, so 160 + 16 for the spacer + 160 = 336 of
        // the 350 scaled pixels.
        width(350 * MainApp.resolutionScale + "px");
		alignRight();
        control(new OkButtonBuilder2(this, "StickMoverButtonOk", parentRow.parentPanel.windowBuilder.popup.localizer.getString("buttonOK")));
        panel(new ButtonSpacerPanelBuilder(this));
        control(new CancelButtonBuilder2(this, "StickMoverButtonCancel", parentRow.parentPanel.windowBuilder.popup.localizer.getString("buttonCancel")));
	}

}

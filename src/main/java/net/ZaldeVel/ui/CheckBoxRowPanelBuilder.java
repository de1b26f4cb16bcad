/*
 * Builds the left part of the bottom row, 370 scaled pixels wide: the checkbox, a 20-pixel gap and
 * the "stickMoverActive" label.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckBoxRowPanelBuilder extends PanelBuilder
{
	ActiveRowPanelBuilder parentRow;

	CheckBoxRowPanelBuilder(ActiveRowPanelBuilder parentRow)
	{
		this.parentRow = parentRow;
		width(370 * MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		// StickMoverPopup and StickMoverStatusThread look this checkbox up by the id "cb".
		control(new StickMoverCheckBoxBuilder(this, "cb"));
		panel(new CheckBoxSpacerPanelBuilder(this));
		text(new ActiveTextBuilder(this, "text"));
	}

}

/*
 * Builds the bottom row of the stick mover window: a horizontal panel, 20 scaled pixels high,
 * holding the checkbox row and then the button row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveRowPanelBuilder extends PanelBuilder
{
	final StickMoverPanelBuilder parentPanel;

	ActiveRowPanelBuilder(StickMoverPanelBuilder parentPanel)
	{
		this.parentPanel = parentPanel;
		childLayoutHorizontal();
		height(20 * MainApp.resolutionScale + "px");
		panel(new CheckBoxRowPanelBuilder(this));
		panel(new ButtonRowPanelBuilder(this));
	}

}

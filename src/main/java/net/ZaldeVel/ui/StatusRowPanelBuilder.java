/*
 * Builds an empty horizontal row, 20 scaled pixels high. It has no children, so it only reserves
 * space under the status text.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class StatusRowPanelBuilder extends PanelBuilder
{
	private StickMoverPanelBuilder parentPanel;

	StatusRowPanelBuilder(StickMoverPanelBuilder parentPanel)
	{
		super();
		this.parentPanel = parentPanel;
		childLayoutHorizontal();
		height(20 * MainApp.resolutionScale + "px");
	}

}

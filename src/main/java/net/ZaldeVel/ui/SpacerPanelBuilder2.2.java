package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Horizontal gap of 20 scaled units between the left column and the middle column.
 */
final class SpacerPanelBuilder2 extends PanelBuilder
{

	private ColumnsPanelBuilder parent;

	SpacerPanelBuilder2(ColumnsPanelBuilder parent)
	{
		this.parent = parent;

		childLayoutVertical();

		width(20 * MainApp.resolutionScale + "px");
		height(500 * MainApp.resolutionScale + "px");
	}
}

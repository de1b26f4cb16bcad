/*
 * Builds the left column, 200 by 500 scaled pixels, under the given id; ButtonConfigPopup looks it
 * up as "lhs" to hold the switch list.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LeftPanelBuilder extends PanelBuilder
{

	private ColumnsPanelBuilder parent;

	LeftPanelBuilder(ColumnsPanelBuilder parent, String id)
	{
		super(id);

		this.parent = parent;

		childLayoutVertical();

		width(200 * MainApp.resolutionScale + "px");
		height(500 * MainApp.resolutionScale + "px");
	}
}

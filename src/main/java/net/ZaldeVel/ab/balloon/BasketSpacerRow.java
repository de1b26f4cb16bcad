/*
 * Empty spacer row, centered child layout, 6 scaled pixels high; the float product is concatenated
 * as text, so a scale of 1 yields 6.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketSpacerRow extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	BasketSpacerRow(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

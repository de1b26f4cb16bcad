/*
 * Empty spacer panel, centered child layout, with a height of 6 pixels times the resolution scale;
 * for example, a scale of 1.5 gives 9.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketSpacerTop extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	BasketSpacerTop(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

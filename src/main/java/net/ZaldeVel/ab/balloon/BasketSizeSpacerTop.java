/*
 * Empty spacer with centered child layout whose height is 6 times the resolution scale in pixels;
 * a scale of 2 gives 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketSizeSpacerTop extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	BasketSizeSpacerTop(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

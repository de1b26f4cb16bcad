/*
 * Empty spacer panel with centered child layout, 6 scaled pixels high; at a scale of 1.5 the
 * height is 9.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LengthSpacerBottom extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	LengthSpacerBottom(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

/*
 * Empty spacer with centered child layout, 6 scaled pixels tall; with a scale of 2 the height
 * string is 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeSpacerTop extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	RopeSpacerTop(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

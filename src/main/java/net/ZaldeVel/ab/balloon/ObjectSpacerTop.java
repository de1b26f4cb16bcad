/*
 * Empty spacer with centered child layout, 6 pixels times the resolution scale tall; a scale of 2
 * gives 12.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectSpacerTop extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	ObjectSpacerTop(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(6f * MainApp.resolutionScale + "px");

	}

}

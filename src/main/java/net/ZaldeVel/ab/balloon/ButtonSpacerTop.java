/*
 * Empty spacer with centered child layout and a height of 16 pixels times the resolution scale; a
 * scale of 1.5 gives 24.0px.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerTop extends PanelBuilder
{

	private BasketWindowContentPanel owner;

	ButtonSpacerTop(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutCenter();
		height(16f * MainApp.resolutionScale + "px");

	}

}

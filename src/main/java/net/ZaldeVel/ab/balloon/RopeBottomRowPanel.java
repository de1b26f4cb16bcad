/*
 * Lays out the rope-bottom row, 22 scaled pixels high, with the 60% BottomLabelColumn on the left
 * followed by a RopeDetailsPanel built with this row as its owner.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeBottomRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	RopeBottomRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new BottomLabelColumn(this));
		panel(new RopeDetailsPanel(this));

	}

}

/*
 * Lays out the rope-number row, 22 scaled pixels high, with the 60% label column beside the 40%
 * number drop-down column.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	RopeRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new RopeLabelColumn(this));
		panel(new RopeNumberColumn(this));

	}

}

/*
 * Lays out the rope-length row, 22 scaled pixels high, with the 60% label column on the left and
 * the 40% length drop-down column on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeLengthRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	RopeLengthRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new RopeLengthLabelColumn(this));
		panel(new RopeLengthColumn(this));

	}

}

/*
 * Lays out one basket-count row, 22 scaled pixels high, with the 60% label column to the left of
 * the 40% drop-down column, so the two widths fill the row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketCountRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	BasketCountRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new BasketCountLabelColumn(this));
		panel(new BasketCountColumn(this));

	}

}

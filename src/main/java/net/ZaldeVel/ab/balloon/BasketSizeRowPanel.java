/*
 * Lays out the basket-size row, 22 scaled pixels high, with the 60% label column on the left and
 * the 40% basket-type drop-down column on the right.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketSizeRowPanel extends PanelBuilder
{

	BasketWindowContentPanel owner;

	BasketSizeRowPanel(BasketWindowContentPanel owner)
	{
		super();
		this.owner = owner;

		childLayoutHorizontal();
		height(22f * MainApp.resolutionScale + "px");

		panel(new BasketSizeLabelColumn(this));
		panel(new BasketTypeColumn(this));

	}

}

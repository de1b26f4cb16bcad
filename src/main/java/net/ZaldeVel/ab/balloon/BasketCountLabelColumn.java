/*
 * Builds the left 60% column of the basket-count row, with 10 scaled pixels of padding on each
 * side. The owner field is set before the label is built, because the label reads it.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketCountLabelColumn extends PanelBuilder
{

	BasketCountRowPanel owner;

	BasketCountLabelColumn(BasketCountRowPanel owner)
	{
		super();
		this.owner = owner;

		width("60%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");

		text(new BasketCountLabel(this));

	}

}

/*
 * Builds the right 40% column of the basket-size row, stacking vertically a single drop-down whose
 * id is dropDownBasketType.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BasketTypeColumn extends PanelBuilder
{

	private BasketSizeRowPanel owner;

	BasketTypeColumn(BasketSizeRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new BasketTypeDropDown(this, "dropDownBasketType"));

	}

}

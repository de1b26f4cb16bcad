/*
 * Builds the right-hand 40% column of the basket-count row, stacking vertically one drop-down
 * whose id is dropDownNumberBaskets.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BasketCountColumn extends PanelBuilder
{

	private BasketCountRowPanel owner;

	BasketCountColumn(BasketCountRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new BasketCountDropDown(this, "dropDownNumberBaskets"));

	}

}

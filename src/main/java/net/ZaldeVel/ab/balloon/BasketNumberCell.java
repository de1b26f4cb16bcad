/*
 * Builds a half-width vertical cell that holds the drop-down with id dropDownNumber.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class BasketNumberCell extends PanelBuilder {
	private BasketRowPanel parent;

	BasketNumberCell(BasketRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutVertical();
		control(new BasketNumberDropDown(this, "dropDownNumber"));
	}
}

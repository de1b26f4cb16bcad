/*
 * Builds a half-width horizontal cell with 10 scaled pixels of padding left and right that holds
 * the basket number label. The label reads this cell's parent field.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BasketLabelCell extends PanelBuilder {
	BasketRowPanel parent;

	BasketLabelCell(BasketRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10f * MainApp.resolutionScale + "px");
		paddingRight(10f * MainApp.resolutionScale + "px");
		text(new BasketNumberLabel(this));
	}
}

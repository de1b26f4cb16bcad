/*
 * Builds the right 34% column of the intensity row, holding text field "shadowIntensity" that
 * starts with the text "0". It pairs with the 66% label column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class IntensityFieldPanelBuilder extends PanelBuilder {
	private IntensityRowBuilder parent;

	IntensityFieldPanelBuilder(IntensityRowBuilder parent) {
		this.parent = parent;
		this.width("34%");
		this.childLayoutVertical();
		this.control(new IntensityTextFieldBuilder(this, "shadowIntensity", "0"));
	}
}

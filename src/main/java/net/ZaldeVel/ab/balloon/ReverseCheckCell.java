/*
 * The right half of ReverseRow, laying out vertically a ToggleCheckBoxBuilder with id
 * "checkBoxReverse".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseCheckCell extends PanelBuilder{

	private ReverseRow parentBuilder;

	ReverseCheckCell(final ReverseRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutVertical();
		width("50%");
		control(new ToggleCheckBoxBuilder(this, "checkBoxReverse"));
	}
}

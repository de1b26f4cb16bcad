/*
 * The right half of InvertedRow, laying out vertically the checkbox with id "checkBoxInverted".
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class InvertedCheckCell extends PanelBuilder{

	private InvertedRow parentBuilder;

	InvertedCheckCell(final InvertedRow parentBuilder) {
		this.parentBuilder = parentBuilder;
		childLayoutVertical();
		width("50%");
		control(new InvertedCheckbox(this, "checkBoxInverted"));
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The right cell in the height row containing the drop down
 * 
 */
final class HeightDropDownCellBuilder extends PanelBuilder {
	private HeightRowBuilder parent;

	HeightDropDownCellBuilder(final HeightRowBuilder rowBuilder) {
		parent = rowBuilder;
		width("50%");
		childLayoutVertical();
		// The id "dropDownHeight" is how other code looks up this control after the window is
		// built.
		control(new HeightDropDownBuilder2(this, "dropDownHeight"));
	}
}

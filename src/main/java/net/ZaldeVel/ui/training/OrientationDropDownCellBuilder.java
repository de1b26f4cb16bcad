package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The right cell in the orientation row containing the drop down
 */
final class OrientationDropDownCellBuilder extends PanelBuilder {
	private OrientationRowBuilder parent;

	OrientationDropDownCellBuilder(final OrientationRowBuilder rowBuilder) {
		parent = rowBuilder;
		width("50%");
		childLayoutVertical();
		// The id "dropDownOrientation" is how other code looks up this control after the window is
		// built.
		control(new OrientationDropDownBuilder(this, "dropDownOrientation"));
	}
}

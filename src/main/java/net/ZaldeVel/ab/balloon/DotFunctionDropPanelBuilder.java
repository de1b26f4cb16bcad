/*
 * Builds a vertical panel, 20% of its row wide, holding the drop-down dropDownFunction1, which the
 * popup fills and reads alongside dropDownFunction0.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DotFunctionDropPanelBuilder extends PanelBuilder {

	private DotFunctionRowPanelBuilder parent;

	DotFunctionDropPanelBuilder(DotFunctionRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("20%");
		childLayoutVertical();

		control(new LayoutDropDownBuilder(this, "dropDownFunction1"));
	}
}

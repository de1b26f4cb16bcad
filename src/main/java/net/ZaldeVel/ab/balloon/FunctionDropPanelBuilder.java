/*
 * Builds the leftmost panel of the control row, 20% wide and vertical, holding the drop-down
 * dropDownFunction0, which the popup fills by id.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FunctionDropPanelBuilder extends PanelBuilder {

	private DotControlRowPanelBuilder parent;

	FunctionDropPanelBuilder(DotControlRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("20%");
		childLayoutVertical();

		control(new FunctionDropDownBuilder(this, "dropDownFunction0"));
	}
}

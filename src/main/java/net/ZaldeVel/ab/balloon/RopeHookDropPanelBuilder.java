/*
 * Builds the right-hand panel of the hook row, 40% wide and vertical, holding the drop-down with
 * id dropDownHookPosition.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeHookDropPanelBuilder extends PanelBuilder {
	
	private RopeHookRowPanelBuilder parent;

	RopeHookDropPanelBuilder(RopeHookRowPanelBuilder parent) {
		super();
		this.parent = parent;
		width("40%");
		childLayoutVertical();

		control(new RopeHookDropDownBuilder(this, "dropDownHookPosition"));
	}
}

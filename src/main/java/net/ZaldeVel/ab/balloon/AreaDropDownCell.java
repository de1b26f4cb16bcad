/*
 * Builds a half-width cell that stacks its children vertically and holds the drop-down with id
 * dropDownArea.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AreaDropDownCell extends PanelBuilder {
	private AreaRowPanel parent;

	AreaDropDownCell(AreaRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutVertical();
		control(new AreaDropDown(this, "dropDownArea"));
	}
}

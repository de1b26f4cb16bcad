/*
 * Builds a half-width cell that stacks its children vertically and holds the drop-down with id
 * dropDownSize.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SizeDropDownCell extends PanelBuilder {
	private SizeRowPanel parent;

	SizeDropDownCell(SizeRowPanel parent2) {
		parent = parent2;
		width("50%");
		childLayoutVertical();
		control(new SizeDropDown(this, "dropDownSize"));
	}
}

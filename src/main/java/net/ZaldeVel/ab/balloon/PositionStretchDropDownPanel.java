/*
 * Places the drop-down with id dropDownPositionStretch, which shows five entries when opened, in a
 * vertical panel taking 40 percent of the row width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * panel Right=DropDown Slot Position Stretch.
 *
 */
final class PositionStretchDropDownPanel extends PanelBuilder {

	private PositionStretchRow owner;

	PositionStretchDropDownPanel(PositionStretchRow owner) {
		super();
		this.owner = owner;
		width("40%");

		childLayoutVertical();
		{
			control(new PositionStretchDropDown2(this, "dropDownPositionStretch"));
		}
	}
}

/*
 * Places the drop-down with id dropDownLength, whose open list shows six entries, in a vertical
 * panel taking 40 percent of the row width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * panel Right=DropDown Seillänge.
 *
 */
final class RopeLengthDropDownPanel extends PanelBuilder {

	private RopeLengthRow owner;

	/** Konstruktor. */
	RopeLengthDropDownPanel(RopeLengthRow owner) {
		super();
		this.owner = owner;
		width("40%");
		childLayoutVertical();
		{
			control(new RopeLengthDropDown2(this, "dropDownLength"));
		}
	}
}

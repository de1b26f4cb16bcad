/*
 * Builds the right 40% column of the rope-length row, stacking vertically one drop-down with id
 * dropDownLength.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeLengthColumn extends PanelBuilder
{

	private RopeLengthRowPanel owner;

	RopeLengthColumn(RopeLengthRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new RopeLengthDropDown(this, "dropDownLength"));

	}

}

/*
 * Builds the right 40% column of the position-stretch row, stacking vertically one drop-down with
 * id dropDownPositionStretch.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PositionStretchColumn extends PanelBuilder
{

	private PositionRowPanel owner;

	PositionStretchColumn(PositionRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new PositionStretchDropDown(this, "dropDownPositionStretch"));

	}

}

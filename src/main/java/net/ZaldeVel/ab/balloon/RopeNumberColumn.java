/*
 * Builds the right 40% column of the rope-number row, stacking vertically one drop-down whose id
 * is dropDownNumberObjects.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RopeNumberColumn extends PanelBuilder
{

	private RopeRowPanel owner;

	RopeNumberColumn(RopeRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new RopeNumberDropDown(this, "dropDownNumberObjects"));

	}

}

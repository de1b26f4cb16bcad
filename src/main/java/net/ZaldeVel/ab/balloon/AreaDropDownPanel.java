/*
 * Wraps the area drop-down, id dropDownArea, in a vertical panel that takes 40 percent of the row
 * width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AreaDropDownPanel extends PanelBuilder {

	private AreaRow owner;

	AreaDropDownPanel(AreaRow owner) {
		super();
		this.owner = owner;
		width("40%");

		childLayoutVertical();
		{
			control(new AreaDropDown2(this, "dropDownArea"));
		}
	}
}

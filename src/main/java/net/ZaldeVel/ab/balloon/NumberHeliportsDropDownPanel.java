/*
 * Places the drop-down with id dropDownNumberHeliports, whose open list shows four entries, in a
 * vertical panel taking 40 percent of the row width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * panel Right=DropDown Number Heliports.
 *
 */
final class NumberHeliportsDropDownPanel extends PanelBuilder {

	private NumberHeliportsRow owner;

	NumberHeliportsDropDownPanel(NumberHeliportsRow owner) {
		super();
		this.owner = owner;
		width("40%");

		childLayoutVertical();
		{
			control(new NumberHeliportsDropDown(this, "dropDownNumberHeliports"));
		}
	}
}

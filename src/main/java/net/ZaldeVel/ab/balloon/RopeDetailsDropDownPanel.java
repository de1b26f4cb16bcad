/*
 * Puts a RopeSettingsDropDownBuilder control with id dropDownDetails into a vertical panel taking
 * 40 percent of the row width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * panel Right=DropDown Seildetails.
 *
 */
final class RopeDetailsDropDownPanel extends PanelBuilder {

	private RopeDetailsRow owner;

	/** Konstruktor. */
	RopeDetailsDropDownPanel(RopeDetailsRow owner) {
		super();
		this.owner = owner;
		width("40%");
		childLayoutVertical();
		{
			control(new RopeSettingsDropDownBuilder(this, "dropDownDetails"));
		}
	}
}

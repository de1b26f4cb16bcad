/*
 * Wraps the drop-down with id dropDownHeliportType in a vertical panel taking 40 percent of the
 * row width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeliportTypeDropDownPanel extends PanelBuilder {

	private HeliportTypeRow owner;

	HeliportTypeDropDownPanel(HeliportTypeRow owner) {
		super();
		this.owner = owner;
		width("40%");
		childLayoutVertical();
		{
			control(new HeliportTypeDropDown(this, "dropDownHeliportType"));
		}
	}
}

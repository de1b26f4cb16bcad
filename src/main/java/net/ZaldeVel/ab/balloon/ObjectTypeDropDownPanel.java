/*
 * Wraps the drop-down with id dropDownObjectType in a vertical panel taking 40 percent of the row
 * width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ObjectTypeDropDownPanel extends PanelBuilder {

	private ObjectTypeRow owner;

	ObjectTypeDropDownPanel(ObjectTypeRow owner) {
		super();
		this.owner = owner;
		width("40%");
		childLayoutVertical();
		{
			control(new ObjectTypeDropDown2(this, "dropDownObjectType"));
		}
	}
}

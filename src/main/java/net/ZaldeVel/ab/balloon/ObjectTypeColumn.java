/*
 * Builds the right 40% column of the object row, stacking vertically one drop-down whose id is
 * dropDownObjectType.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ObjectTypeColumn extends PanelBuilder
{

	private ObjectRowPanel owner;

	ObjectTypeColumn(ObjectRowPanel owner)
	{
		super();
		this.owner = owner;

		width("40%");
		childLayoutVertical();

		control(new ObjectTypeDropDown(this, "dropDownObjectType"));

	}

}

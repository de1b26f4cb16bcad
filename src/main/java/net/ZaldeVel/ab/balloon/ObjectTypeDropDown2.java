/*
 * Configures the right-aligned, non-focusable object type drop-down; its open list shows four
 * entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectTypeDropDown2 extends DropDownBuilder {

	private ObjectTypeDropDownPanel owner;

	ObjectTypeDropDown2(ObjectTypeDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "4");
		focusable(false);
		// Height is 22 pixels times resolutionScale, like the other rows.
		height(22 * MainApp.resolutionScale + "px");
	}

}

/*
 * Configures the right-aligned, non-focusable heliport type drop-down, whose open list shows two
 * entries at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeliportTypeDropDown extends DropDownBuilder {

	private HeliportTypeDropDownPanel owner;

	HeliportTypeDropDown(HeliportTypeDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "2");
		focusable(false);
		// Height follows the shared 22 pixels times resolutionScale row height.
		height(22 * MainApp.resolutionScale + "px");
	}

}

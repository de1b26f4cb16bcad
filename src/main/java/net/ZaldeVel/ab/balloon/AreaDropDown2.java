/*
 * Configures the right-aligned, non-focusable area drop-down whose open list shows three entries
 * at a time.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AreaDropDown2 extends DropDownBuilder {

	private AreaDropDownPanel owner;

	AreaDropDown2(AreaDropDownPanel owner, String string) {
		super(string);
		this.owner = owner;
		alignRight();
		set("displayItems", "3");
		focusable(false);
		// Height is 22 pixels times resolutionScale, matching the row; at scale 2 that is 44
		// pixels.
		height(22 * MainApp.resolutionScale + "px");
	}

}

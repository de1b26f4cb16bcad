/*
 * Configures a right-aligned, non-focusable drop-down, 22 scaled pixels high, whose open list
 * shows three items at once.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeSettingsDropDownBuilder extends DropDownBuilder {

	private RopeDetailsDropDownPanel parent;

	RopeSettingsDropDownBuilder(RopeDetailsDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "3");
		focusable(false);
		height((22f*MainApp.resolutionScale) + "px");
	}
}

/*
 * Right-aligned, non-focusable dropdown that shows six items at a scaled 22-pixel height, under
 * the id its panel passes in.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TimeDropDownBuilder extends DropDownBuilder {

	private TimeDropDownPanelBuilder parent;

	TimeDropDownBuilder(TimeDropDownPanelBuilder parent, String id) {
		super(id);
		this.parent = parent;
		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");
	}

}

/*
 * Configures the rope-number drop-down to be right-aligned, show six items at a time, take no
 * focus, and be 22 pixels times the resolution scale tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeNumberDropDown extends DropDownBuilder
{

	private RopeNumberColumn owner;

	RopeNumberDropDown(RopeNumberColumn owner, String id)
	{
		super(id);
		this.owner = owner;

		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");

	}

}

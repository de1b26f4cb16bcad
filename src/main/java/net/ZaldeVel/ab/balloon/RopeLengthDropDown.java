/*
 * Configures the rope-length drop-down to be right-aligned, list six items at a time, take no
 * focus, and be 22 scaled pixels tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RopeLengthDropDown extends DropDownBuilder
{

	private RopeLengthColumn owner;

	RopeLengthDropDown(RopeLengthColumn owner, String id)
	{
		super(id);
		this.owner = owner;

		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");

	}

}

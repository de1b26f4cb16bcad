/*
 * Configures the position-stretch drop-down to be right-aligned, show two items at once, take no
 * focus, and be 22 pixels times the resolution scale tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PositionStretchDropDown extends DropDownBuilder
{

	private PositionStretchColumn owner;

	PositionStretchDropDown(PositionStretchColumn owner, String id)
	{
		super(id);
		this.owner = owner;

		alignRight();
		set("displayItems", "2");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");

	}

}

/*
 * Configures the basket-count drop-down to be right-aligned, show two items at a time, take no
 * focus, and stand 22 pixels times the resolution scale high.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketCountDropDown extends DropDownBuilder
{

	private BasketCountColumn owner;

	BasketCountDropDown(BasketCountColumn owner, String id)
	{
		super(id);
		this.owner = owner;

		alignRight();
		set("displayItems", "2");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");

	}

}

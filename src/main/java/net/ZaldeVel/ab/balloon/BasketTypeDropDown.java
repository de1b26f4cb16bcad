/*
 * Configures the basket-type drop-down to be right-aligned, list three items at a time, take no
 * focus, and stand 22 scaled pixels tall.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class BasketTypeDropDown extends DropDownBuilder
{

	private BasketTypeColumn owner;

	BasketTypeDropDown(BasketTypeColumn owner, String id)
	{
		super(id);
		this.owner = owner;

		alignRight();
		set("displayItems", "3");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");

	}

}

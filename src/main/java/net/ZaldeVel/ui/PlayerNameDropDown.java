/*
 * Configures the right-aligned player name dropdown, 22 scaled pixels tall and not focusable,
 * which shows five entries at once when opened.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PlayerNameDropDown extends DropDownBuilder {

	private PlayerNameDropDownPanel parent;

	PlayerNameDropDown(PlayerNameDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			set("displayItems", "5");
			focusable(false);
			height(22f*MainApp.resolutionScale + "px");
		}
	}

}

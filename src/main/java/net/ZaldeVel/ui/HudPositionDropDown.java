/*
 * Configures the right-aligned HUD position dropdown, 22 scaled pixels tall and not focusable,
 * showing five entries at a time when opened.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPositionDropDown extends DropDownBuilder {

	private HudPositionDropDownPanel parent;

	HudPositionDropDown(HudPositionDropDownPanel parent, String id) {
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

/*
 * Configures the right-aligned HUD height dropdown, 22 scaled pixels tall and kept out of focus,
 * with five entries visible when its list opens.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudHeightDropDown extends DropDownBuilder {

	private HudHeightDropDownPanel parent;

	HudHeightDropDown(HudHeightDropDownPanel parent, String id) {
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

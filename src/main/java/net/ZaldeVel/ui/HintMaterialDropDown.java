/*
 * Configures the right-aligned, non-focusable hint material dropdown, 22 scaled pixels tall, whose
 * open list shows four entries at once.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintMaterialDropDown extends DropDownBuilder {

	private HintMaterialDropDownPanel parent;

	HintMaterialDropDown(HintMaterialDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			set("displayItems", "4");
			focusable(false);
			height("" + MainApp.resolutionScale * 22f + "px");
		}
	}

}

/*
 * Configures the right-aligned hint font color dropdown, 22 scaled pixels tall and not focusable,
 * whose open list shows two entries at once.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintFontColorDropDown extends DropDownBuilder {

	private HintFontColorDropDownPanel parent;

	HintFontColorDropDown(HintFontColorDropDownPanel parent, String id) {
		super(id);
		this.parent = parent;
		{
			alignRight();
			set("displayItems", "2");
			focusable(false);
			height("" + MainApp.resolutionScale*22f + "px");
		}
	}


}

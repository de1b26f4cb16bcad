/*
 * Right-aligned drop-down that cannot take focus and shows four entries at once, matching the four
 * turbulence items the dialog screen adds.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TurbulenceDropDown extends DropDownBuilder {
	private TurbulenceDropDownPanel owner;

	TurbulenceDropDown(TurbulenceDropDownPanel owner, String name) {
		super(name);
		this.owner = owner;
		alignRight();
		set("displayItems", "4");
		focusable(false);
		height((22 * MainApp.resolutionScale) + "px");
	}

}

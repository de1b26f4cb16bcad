/*
 * Builds a right-aligned, non-focusable drop-down that shows six items at once and is 22 pixels
 * tall times the resolution scale.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BasketNumberDropDown extends DropDownBuilder {
	private BasketNumberCell parent;

	BasketNumberDropDown(BasketNumberCell parent2, String id) {
		super(id);
		parent = parent2;
		alignRight();
		set("displayItems", "6");
		focusable(false);
		height(22f * MainApp.resolutionScale + "px");
	}
}

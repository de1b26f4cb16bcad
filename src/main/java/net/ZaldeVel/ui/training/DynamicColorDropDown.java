/*
 * Builds a non-focusable, right-aligned dropdown for the color options, its height scaled by
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's color options dropdown
 * 
 */
final class DynamicColorDropDown extends DropDownBuilder {

	private DynamicColorDropDownCell parent;
	
	DynamicColorDropDown(DynamicColorDropDownCell cell, String id) {
		super(id);
		parent = cell;
		alignRight();
		set("displayItems", "5");
		focusable(false);
		height(22.0F * MainApp.resolutionScale + "px");
	}
}

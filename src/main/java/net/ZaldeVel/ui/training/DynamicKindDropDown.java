/*
 * Builds a non-focusable, right-aligned dropdown for the dynamic kind, its height scaled by
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's dynamic "Kind" dropdown
 * 
 */
final class DynamicKindDropDown extends DropDownBuilder {

	private DynamicKindDropDownCell parent;
	
	DynamicKindDropDown(DynamicKindDropDownCell cell, String id) {
		super(id);
		parent = cell;
		alignRight();
		set("displayItems", "4");
		focusable(false);
		height(22.0F * MainApp.resolutionScale + "px");
	}
}

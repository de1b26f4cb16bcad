/*
 * Builds a square, non-focusable, right-aligned checkbox whose side length scales with
 * MainApp.resolutionScale.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The Ring scene's "Active" checkbox
 * 
 */
final class ActiveCheckbox extends CheckboxBuilder {
	
	private ActiveCheckboxPanel parent;
	
	ActiveCheckbox(ActiveCheckboxPanel cell, String id) {
		super(id);
		parent = cell;
		alignRight();
		// At a scale of 1.5 this gives "30.0px" for both width and height.
		width(20.0F * MainApp.resolutionScale + "px");
		height(20.0F * MainApp.resolutionScale + "px");
		focusable(false);
	}
}

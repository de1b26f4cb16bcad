/*
 * Builds a non-focusable, left-aligned check box of 20 by 20 scaled pixels under the id the caller
 * gives; CheckBoxCellPanel passes checkBoxRudderMe.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RudderCheckBox extends CheckboxBuilder {
	
	@SuppressWarnings("unused")
	private CheckBoxCellPanel parent;

	RudderCheckBox(CheckBoxCellPanel argParent, String controlId) {
		super(controlId);

		// keep a reference to the parent object
		parent = argParent;

		alignLeft();
		width(20 * MainApp.resolutionScale + "px");
		height(20 * MainApp.resolutionScale + "px");
		focusable(false);
	}

}

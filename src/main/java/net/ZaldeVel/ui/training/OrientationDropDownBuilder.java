/*
 * Right-aligned, non-focusable drop down for the orientation option, 22 pixels times
 * resolutionScale tall, showing three items at a time when opened. OrientationDropDownCellBuilder
 * creates it with the id dropDownOrientation.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * The drop down with the orientation options
 */
final class OrientationDropDownBuilder extends DropDownBuilder {

	private OrientationDropDownCellBuilder parent;

	OrientationDropDownBuilder(final OrientationDropDownCellBuilder cellBuilder, final String id) {
		super(id);
		parent = cellBuilder;
		alignRight();
        set("displayItems","3");
		focusable(false);
		height(""+(22*resolutionScale)+"px");
	}
}

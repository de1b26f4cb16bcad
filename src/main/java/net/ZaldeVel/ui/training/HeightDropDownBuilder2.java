/*
 * Right-aligned, non-focusable drop down for the height option, 22 pixels times resolutionScale
 * tall, showing three items at a time when opened. HeightDropDownCellBuilder creates it with the
 * id dropDownHeight.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.dropdown.builder.DropDownBuilder;

/**
 * The drop down with the heights
 * 
 */
final class HeightDropDownBuilder2 extends DropDownBuilder {

	private HeightDropDownCellBuilder parent;

	HeightDropDownBuilder2(final HeightDropDownCellBuilder cellBuilder, final String id) {
		super(id);
		parent = cellBuilder;
		alignRight();
        set("displayItems","3");
		focusable(false);
		height(""+(22*resolutionScale)+"px");
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the Ring scene's color options dropdown
 * 
 */
final class DynamicColorDropDownCell extends PanelBuilder {
	
	private DynamicColorRowPanel parent;
	
	DynamicColorDropDownCell(DynamicColorRowPanel row) {
		super();
		this.parent = row;
		width("50%");
		childLayoutVertical();
		// The id "dropDownDynamicColor" is what the controller uses to fill and read the options.
		control(new DynamicColorDropDown(this, "dropDownDynamicColor"));
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The panel holding the Ring scene's dynamic "Kind" options dropdown
 * 
 */
final class DynamicKindDropDownCell extends PanelBuilder {
	
	private DynamicKindRowPanel parent;
	
	DynamicKindDropDownCell(DynamicKindRowPanel row) {
		super();
		this.parent = row;
		width("50%");
		childLayoutVertical();
		// The id "dropDownDynamicKind" is what the controller uses to fill and read the options.
		control(new DynamicKindDropDown(this, "dropDownDynamicKind"));
	}
}

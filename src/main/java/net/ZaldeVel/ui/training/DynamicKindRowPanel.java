package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the "Kind" label and the kind options dropdown
 * 
 */
final class DynamicKindRowPanel extends PanelBuilder {
	
	DynamicColumn parent;
	
	DynamicKindRowPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		// The label is added first, so it sits left of the dropdown at 50% each.
		panel(new DynamicKindLabelCell(this));
		panel(new DynamicKindDropDownCell(this));
	}
}

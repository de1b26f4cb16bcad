package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The row with the "Color" label and the color options dropdown
 * 
 */
final class DynamicColorRowPanel extends PanelBuilder {
	
	DynamicColumn parent;
	
	DynamicColorRowPanel(DynamicColumn parent) {
		super();
		this.parent = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");
		// The label cell is added first so it sits left of the dropdown, each taking 50%.
		panel(new DynamicColorLabelCell(this));
		panel(new DynamicColorDropDownCell(this));
	}
}

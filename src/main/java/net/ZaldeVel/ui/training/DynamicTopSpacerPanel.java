package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Transparency header and the dynamic transparency row
 * 
 */
final class DynamicTopSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicTopSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 6px base gap between the Transparency header and its slider row.
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

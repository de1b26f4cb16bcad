package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Dynamic Transparency row and the Dynamic "Color" section
 * 
 */
final class DynamicTransparencySpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicTransparencySpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 16px base gap before the Color row starts a new group.
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

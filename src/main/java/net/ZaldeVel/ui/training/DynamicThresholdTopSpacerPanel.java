package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Dynamic "Kind" row and the Dynamic "Threshold" header
 * 
 */
final class DynamicThresholdTopSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicThresholdTopSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 16px base gap between the Kind row and the Threshold header.
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Dynamic Threshold row and the Dynamic "Fade In" header
 * 
 */
final class DynamicFadeTopSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicFadeTopSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 16px base gap before the Fade In section.
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Dynamic header and the rows below it
 * 
 */
final class DynamicColumnBottomSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicColumnBottomSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 6px base gap below the Dynamic header.
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

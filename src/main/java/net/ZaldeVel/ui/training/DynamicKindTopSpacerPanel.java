package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the dynamic "Color" dropdown and the "Kind" row
 * 
 */
final class DynamicKindTopSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicKindTopSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 16px base gap separates the Color row from the Kind row.
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

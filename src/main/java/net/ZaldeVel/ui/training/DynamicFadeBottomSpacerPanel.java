package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the dynamic "Fade In" header and its first row of options
 * 
 */
final class DynamicFadeBottomSpacerPanel extends PanelBuilder {

	private DynamicColumn parent;
	
	DynamicFadeBottomSpacerPanel(DynamicColumn column) {
		super();
		this.parent = column;
		childLayoutCenter();
		// A 6px base gap between the Fade In header and its row.
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

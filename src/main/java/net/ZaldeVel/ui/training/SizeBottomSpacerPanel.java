package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the last row of the Size section and the next header
 * 
 */
final class SizeBottomSpacerPanel extends PanelBuilder {

	private RingLeftColumnBuilder parent;
	
	SizeBottomSpacerPanel(RingLeftColumnBuilder column) {
		this.parent = column;
		childLayoutCenter();
		// Same 6px base gap as the top spacer, scaled by uiScale.
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

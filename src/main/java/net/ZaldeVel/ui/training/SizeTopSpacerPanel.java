package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the Size header and its first row of options
 * 
 */
final class SizeTopSpacerPanel extends PanelBuilder {

	private RingLeftColumnBuilder parent;
	
	SizeTopSpacerPanel(RingLeftColumnBuilder column) {
		this.parent = column;
		childLayoutCenter();
		// At uiScale 1.0 this gives a 6px gap; it holds no children.
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

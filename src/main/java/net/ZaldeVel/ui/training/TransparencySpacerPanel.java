package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * The panel providing spacing between the size row and the transparency header
 * 
 */
final class TransparencySpacerPanel extends PanelBuilder {

	private RingLeftColumnBuilder parent;
	
	TransparencySpacerPanel(RingLeftColumnBuilder column) {
		this.parent = column;
		childLayoutCenter();
		// A 16px base gap, larger than the 6px spacers, separates one section from the next.
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

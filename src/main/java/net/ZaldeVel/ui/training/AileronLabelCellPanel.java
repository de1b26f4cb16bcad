/*
 * Builds the 50%-wide label cell on the left of the aileron row, padded 10 px times the resolution
 * scale on each side, and holds the aileron label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AileronLabelCellPanel extends PanelBuilder {
	AileronRowPanel owner;
	
	AileronLabelCellPanel(AileronRowPanel aileronRowPanel) {
		super();
		this.owner = aileronRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// owner is assigned above because AileronLabel reads it at once to reach its text lookup.
		this.text(new AileronLabel(this));
	}

}

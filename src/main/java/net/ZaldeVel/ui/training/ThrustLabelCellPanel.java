/*
 * Builds the 50%-wide label cell on the left of the thrust row, padded 10 scaled px on each side,
 * and holds the thrust label.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThrustLabelCellPanel extends PanelBuilder {
	ThrustRowPanel owner;
	
	ThrustLabelCellPanel(ThrustRowPanel thrustRowPanel) {
		super();
		this.owner = thrustRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// owner is set first because ThrustLabel reads it during construction.
		this.text(new ThrustLabel(this));
	}

}

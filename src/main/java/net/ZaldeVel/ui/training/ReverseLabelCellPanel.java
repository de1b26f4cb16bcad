/*
 * Builds the 50%-wide left cell of the reverse row, padded 10 scaled px on each side, and holds
 * ReverseLabel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseLabelCellPanel extends PanelBuilder {
	ReverseRowPanel owner;
	
	ReverseLabelCellPanel(ReverseRowPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// owner is set first because ReverseLabel walks it immediately.
		this.text(new ReverseLabel(this));
	}
}

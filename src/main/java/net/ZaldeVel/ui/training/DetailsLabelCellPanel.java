/*
 * Builds the 50%-wide left cell of the details row, padded 10 scaled px on each side, and holds a
 * HeightLabelBuilder text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsLabelCellPanel extends PanelBuilder {
	DetailsRowPanel owner;
	
	DetailsLabelCellPanel(DetailsRowPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.text(new HeightLabelBuilder(this));
	}
}

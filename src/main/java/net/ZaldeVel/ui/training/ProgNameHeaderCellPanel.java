/*
 * Builds the 25%-wide header cell over the last checkbox column, padded 10 scaled px on each side,
 * and holds ProgNameHeaderLabel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ProgNameHeaderCellPanel extends PanelBuilder {
	HeaderRowPanel owner;
	
	
	ProgNameHeaderCellPanel(HeaderRowPanel headerRowPanelProgNameCell) {
		super();
		this.owner = headerRowPanelProgNameCell;
		
		this.width("25%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");

		this.text(new ProgNameHeaderLabel(this));
	}
}

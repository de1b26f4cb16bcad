/*
 * Builds the 50%-wide first cell of the header row, padded 10 scaled px on each side and holding
 * only the empty label, so the headings sit over the two 25% columns.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderLabelCellPanel extends PanelBuilder {
	private HeaderRowPanel owner;
	
	HeaderLabelCellPanel(HeaderRowPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.width("50%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.text(new HeaderEmptyLabel(this));
	}
}

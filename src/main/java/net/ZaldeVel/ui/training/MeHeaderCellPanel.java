/*
 * Builds the 25%-wide header cell over the first checkbox column, padded 10 scaled px on each
 * side, and holds MeHeaderLabel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MeHeaderCellPanel extends PanelBuilder {
	HeaderRowPanel owner;

	MeHeaderCellPanel(HeaderRowPanel headerRowPanel) {
		super();
		this.owner = headerRowPanel;
		
		this.width("25%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");

		this.text(new MeHeaderLabel(this));
	}
}

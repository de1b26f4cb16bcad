/*
 * Builds the header row, 22 scaled px high: an empty 50% cell, then the MeHeaderCellPanel and
 * ProgNameHeaderCellPanel cells at 25% each, matching the control rows' columns.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderRowPanel extends PanelBuilder {
	LeftColumnPanel owner;
	

	HeaderRowPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.panel(new HeaderLabelCellPanel(this));
		this.panel(new MeHeaderCellPanel(this));
		this.panel(new ProgNameHeaderCellPanel(this));
	}

}

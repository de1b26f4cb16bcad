/*
 * Lays out one horizontal row, 22 scaled px high, with a 50% label cell and two 25% checkbox
 * cells, so the three widths add up to 100%.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AileronRowPanel extends PanelBuilder {
	LeftColumnPanel owner;
	

	AileronRowPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// Cells appear left to right in the order they are added here.
		this.panel(new AileronLabelCellPanel(this));
		this.panel(new RollMeCellPanel(this));
		this.panel(new RollHelixCellPanel(this));
	}
}

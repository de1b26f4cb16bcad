/*
 * Lays out the elevator row, 22 scaled px high: a 50% label cell, then the NickMe and NickHelix
 * checkbox cells at 25% each, filling 100% of the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ElevatorRowPanel extends PanelBuilder {
	LeftColumnPanel owner;
	

	ElevatorRowPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		// The order of these calls sets the left-to-right column order, which matches the header
		// row.
		this.panel(new ElevatorLabelCellPanel(this));
		this.panel(new NickMeCellPanel(this));
		this.panel(new NickHelixCellPanel(this));
	}
}

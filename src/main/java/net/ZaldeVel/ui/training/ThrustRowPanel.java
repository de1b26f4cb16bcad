/*
 * Lays out the thrust row, 22 scaled px high: a 50% label cell, then the PitchMe and PitchHelix
 * checkbox cells at 25% each, filling 100% of the width.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThrustRowPanel extends PanelBuilder {
	LeftColumnPanel owner;
	

	ThrustRowPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.panel(new ThrustLabelCellPanel(this));
		this.panel(new PitchMeCellPanel(this));
		this.panel(new PitchHelixCellPanel(this));
	}
}

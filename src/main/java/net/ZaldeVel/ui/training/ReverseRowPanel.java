/*
 * Lays out the reverse row, 22 scaled px high, as two 50% cells: the label on the left and the
 * checkbox cell on the right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseRowPanel extends PanelBuilder {
	SettingsColumnPanel owner;
	
	ReverseRowPanel(SettingsColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;

		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.panel(new ReverseLabelCellPanel(this));
        this.panel(new ReverseCheckBoxCellPanel(this));
	}
}

/*
 * Lays out the details row of the settings column, 22 scaled px high, with the label cell on the
 * left and a HeightPanelBuilder panel beside it.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsRowPanel extends PanelBuilder {
	SettingsColumnPanel owner;
	

	DetailsRowPanel(SettingsColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutHorizontal();
		this.height(22f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.panel(new DetailsLabelCellPanel(this));
        this.panel(new HeightPanelBuilder(this));
	}
}

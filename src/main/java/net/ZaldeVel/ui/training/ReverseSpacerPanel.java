/*
 * Builds an empty gap panel 6 px times the resolution scale high, placed just above the reverse
 * row in the settings column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ReverseSpacerPanel extends PanelBuilder {
	private SettingsColumnPanel owner;
	
	ReverseSpacerPanel(SettingsColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutCenter();
		this.height(6.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
	}
}

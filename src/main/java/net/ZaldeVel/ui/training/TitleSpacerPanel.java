/*
 * Builds an empty gap panel 6 px times the resolution scale high, placed between the title bar and
 * the details row of the settings column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TitleSpacerPanel extends PanelBuilder {
	private SettingsColumnPanel owner;
	
	TitleSpacerPanel(SettingsColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutCenter();
		this.height(6.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
	}
}

/*
 * Builds an empty gap panel 6 px times the resolution scale high; at scale 2 its height string is
 * "12.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HeaderSpacerPanel extends PanelBuilder {
	private LeftColumnPanel owner;
	
	HeaderSpacerPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutCenter();
		this.height(6.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
	}
}

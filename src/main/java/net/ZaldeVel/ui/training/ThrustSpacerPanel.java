/*
 * Builds an empty gap panel 6 px times the resolution scale high; at scale 1.5 its height string
 * is "9.0px".
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ThrustSpacerPanel extends PanelBuilder {
	private LeftColumnPanel owner;
	
	ThrustSpacerPanel(LeftColumnPanel leftColumnPanel) {
		super();
		this.owner = leftColumnPanel;
		
		this.childLayoutCenter();
		this.height(6.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
	}

}

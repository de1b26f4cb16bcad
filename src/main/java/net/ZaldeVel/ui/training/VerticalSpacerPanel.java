/*
 * Adds a vertical gap of 6 scaled pixels, which LeftColumnPanel places directly above
 * ControlRowPanel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class VerticalSpacerPanel extends PanelBuilder {
	
	private LeftColumnPanel parent;

	VerticalSpacerPanel(LeftColumnPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		childLayoutCenter();
		height(6 * MainApp.resolutionScale + "px");
	}

}

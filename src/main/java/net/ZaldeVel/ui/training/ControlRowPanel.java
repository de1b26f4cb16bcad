/*
 * Builds one horizontal row 22 scaled pixels high: from left to right, a half-width label cell, a
 * quarter-width cell holding the rudder check box, then RudderRowPanel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ControlRowPanel extends PanelBuilder {
	
	LeftColumnPanel parent;

	ControlRowPanel(LeftColumnPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");
		
		panel(new LabelCellPanel(this));
		panel(new CheckBoxCellPanel(this));
		
		panel(new RudderRowPanel(this));
	}

}

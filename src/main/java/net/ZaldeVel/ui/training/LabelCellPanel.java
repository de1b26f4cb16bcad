/*
 * Builds a half-width cell, padded by 10 scaled pixels on each side, that holds the rudder label
 * text; in ControlRowPanel it sits to the left of CheckBoxCellPanel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class LabelCellPanel extends PanelBuilder {
	
	ControlRowPanel parent;

	LabelCellPanel(ControlRowPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");
		
		text(new RudderLabelText(this));
	}

}

/*
 * Builds a quarter-width horizontal cell, padded by 10 scaled pixels on each side, holding the
 * check box with id checkBoxRudderMe, which PromenadePopup initialises and keeps opposite to
 * checkBoxRudderHelix.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CheckBoxCellPanel extends PanelBuilder {
	
	@SuppressWarnings("unused")
	private ControlRowPanel parent;

	CheckBoxCellPanel(ControlRowPanel argParent) {
		super();
		
		// keep a reference to the parent object
		parent = argParent;
		
		width("25%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		paddingRight(10 * MainApp.resolutionScale + "px");
		
		control(new RudderCheckBox(this, "checkBoxRudderMe"));
	}

}

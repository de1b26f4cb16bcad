/*
 * Builds a left-aligned checkbox, 20 by 20 px times the resolution scale; at scale 1.5 each side
 * is "30.0px". The id comes from the cell, and focus is turned off.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class NickMeCheckBox extends CheckboxBuilder {
	private NickMeCellPanel owner;
	
	NickMeCheckBox(NickMeCellPanel nickMeCellPanel, String elementId) {
		super(elementId);
		this.owner = nickMeCellPanel;
		
		this.alignLeft();
		this.width(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.height(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.focusable(false);
	}
}

/*
 * Builds the checkbox for the reverse row, 20 by 20 px times the resolution scale and with focus
 * off. Unlike the control-row checkboxes, it aligns right.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class ReverseCheckBox extends CheckboxBuilder {
	private ReverseCheckBoxCellPanel owner;
	
	ReverseCheckBox(ReverseCheckBoxCellPanel reverseCheckBoxCellPanel, String elementId) {
		super(elementId);
		this.owner = reverseCheckBoxCellPanel;
		
		this.alignRight();
		this.width(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.height(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
        this.focusable(false);
	}
}

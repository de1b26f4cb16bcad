/*
 * Builds a left-aligned checkbox, 20 by 20 px times the resolution scale, with the element id
 * passed in by its cell and with keyboard focus turned off.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class NickHelixCheckBox extends CheckboxBuilder {
	private NickHelixCellPanel owner;
	
	NickHelixCheckBox(NickHelixCellPanel nickHelixCellPanel, String elementId) {
		super(elementId);
		this.owner = nickHelixCellPanel;
		
		this.alignLeft();
		this.width(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.height(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.focusable(false);
	}
}

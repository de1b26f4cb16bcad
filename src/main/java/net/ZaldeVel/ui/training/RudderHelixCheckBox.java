/*
 * Builds a left-aligned checkbox, 20 by 20 scaled px with focus off. It is owned directly by
 * RudderRowPanel, which passes in its element id.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

final class RudderHelixCheckBox extends CheckboxBuilder {
	private RudderRowPanel owner;
	
	RudderHelixCheckBox(RudderRowPanel rudderRowPanel,String elementId) {
		super(elementId);
		this.owner = rudderRowPanel;
		
		alignLeft();
		this.width(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.height(20.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.focusable(false);
	}
}

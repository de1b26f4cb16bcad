/*
 * Builds a 25%-wide cell owned by a ControlRowPanel, padded 10 scaled px on each side, and holds
 * the checkbox with element id checkBoxRudderHelix.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RudderRowPanel extends PanelBuilder {
	private ControlRowPanel owner;
	
	RudderRowPanel(ControlRowPanel controlRowPanel) {
		super();
		this.owner = controlRowPanel;
		
		this.width("25%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.control(new RudderHelixCheckBox(this,"checkBoxRudderHelix"));
	}

}

/*
 * Builds the 25%-wide cell in the aileron row's last column, padded 10 scaled px on each side, and
 * holds the checkbox with element id checkBoxRollHelix.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class RollHelixCellPanel extends PanelBuilder {
	private AileronRowPanel owner;
	
	
	RollHelixCellPanel(AileronRowPanel controlRowPanel) {
		super();
		this.owner = controlRowPanel;
		
		this.width("25%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.control(new RollHelixCheckBox(this,"checkBoxRollHelix"));
	}

}

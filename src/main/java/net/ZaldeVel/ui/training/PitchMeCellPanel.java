/*
 * Builds the 25%-wide cell in the thrust row's middle column, padded 10 scaled px on each side,
 * and holds the checkbox with element id checkBoxPitchMe.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PitchMeCellPanel extends PanelBuilder {
	private ThrustRowPanel owner;
	
	
	PitchMeCellPanel(ThrustRowPanel controlRowPanel) {
		super();
		this.owner = controlRowPanel;
		
		this.width("25%");
		this.childLayoutHorizontal();
		this.paddingLeft(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		this.paddingRight(10.0f*net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
		
		this.control(new PitchMeCheckBox(this,"checkBoxPitchMe"));

	}

}

/*
 * Configures a horizontal slider 20 px tall before scaling, covering 0 to 100 in whole steps from
 * a start of 0, so 101 positions.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeadBandSlider extends SliderBuilder {

		private SliderColumnPanelBuilder parent;
	
	DeadBandSlider(SliderColumnPanelBuilder parent, String id, boolean vertical) {
		super(id, false);
		
		this.parent=parent;
		
		height( 20*MainApp.resolutionScale + "px");
        min(0);
        max(100);
        initial(0);
        stepSize((float)1);
        buttonStepSize((float)1);
	}
}

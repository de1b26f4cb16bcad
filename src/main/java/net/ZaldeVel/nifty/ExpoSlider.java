/*
 * Configures a horizontal slider 20 px tall before scaling, covering -100 to 100 in whole steps,
 * so 201 positions.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoSlider extends SliderBuilder {

	private SliderColumnPanelBuilder parent;
	
	ExpoSlider(SliderColumnPanelBuilder parent, String id, boolean vertical) {
		super(id, false);
		
		this.parent=parent;
		
		height( 20*MainApp.resolutionScale + "px");
        min(-100);
        max(100);
        // Starting at 0 places the thumb at the exact centre of the symmetric range.
        initial(0);
        stepSize((float)1);
        buttonStepSize((float)1);
	}

}

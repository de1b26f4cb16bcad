/*
 * Configures a horizontal slider 20 px tall before scaling, covering 25 to 150 in whole steps,
 * which gives 126 positions.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DrSlider extends SliderBuilder {
	
	private SliderColumnPanelBuilder parent;

	DrSlider(SliderColumnPanelBuilder parent, String id, boolean vertical) {
		super(id, false);
		
		this.parent = parent;
				
		height( 20*MainApp.resolutionScale + "px");
		min(25);
		max(150);
		// The start value of 100 lies inside the 25 to 150 range, 75 steps above the minimum.
		initial(100);
		stepSize((float)1);
		buttonStepSize((float)1);
	}
}

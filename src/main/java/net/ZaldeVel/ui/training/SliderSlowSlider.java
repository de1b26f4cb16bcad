/*
 * Horizontal slider with values from 30 to 130, starting at 100 and 22 scaled px tall.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderSlowSlider extends SliderBuilder {

	private SliderSlowPanel parent;
	
	SliderSlowSlider(SliderSlowPanel parent, String id, boolean vertical) {
		super(id, false);
		this.parent = parent;
		
		height(22*MainApp.resolutionScale+"px");
		min(30);
		max(130);
		initial(100);
		stepSize(1);
		// Dragging moves the value in steps of 1, and each button click moves it by 2, so one
		// click from 100 gives 102.
		buttonStepSize(2);
	}
	
	
}

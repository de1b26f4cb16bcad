/*
 * Configures vertical slider 0, 100 px tall before scaling, moving in whole steps from -125 to 125
 * and starting at 0.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class Controller0Slider extends SliderBuilder {
	
	private Controller0Row parent;

	Controller0Slider(Controller0Row parent, String id, boolean vertical) {
		super(id, true);
		
		this.parent = parent;
		
		alignCenter();
		
		height( 100*MainApp.resolutionScale + "px");
		
		// With step 1 this range holds 251 positions, 125 on each side of the centre.
		min(-125);
		max(125);
		initial(0);
		stepSize((float) 1);
		buttonStepSize((float) 1);
	}
}

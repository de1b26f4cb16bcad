/*
 * Stacks one controller column from top to bottom: the percent label, the vertical slider, then
 * the pitch label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Controller3Row extends PanelBuilder {
	
	private PitchControllersPanel parent;
	
	
	Controller3Row(PitchControllersPanel parent) {
		this.parent = parent;
		
		// Vertical layout draws children in call order, so reordering the three additions below
		// moves the labels.
		childLayoutVertical();
		
		// Nifty prefixes ids that start with # with the enclosing control's id, which keeps them
		// apart between control instances.
		Controller3PercentText percentText = new Controller3PercentText(this, "#controller3Percent");
		text(percentText);
		
		Controller3Slider slider = new Controller3Slider(this, "#slider3", true);
		control(slider);
		
		Controller3PitchText pitchText = new Controller3PitchText(this, "#controller3Pitch");
		text(pitchText);
	}
}

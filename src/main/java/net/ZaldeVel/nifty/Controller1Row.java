/*
 * Stacks one controller column from top to bottom: the percent label, the vertical slider, then
 * the pitch label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Controller1Row extends PanelBuilder {
	
	private PitchControllersPanel parent;
	
	
	Controller1Row(PitchControllersPanel parent) {
		this.parent = parent;
		
		// Vertical layout draws children in call order, so reordering the three additions below
		// moves the labels.
		childLayoutVertical();
		
		// Nifty prefixes ids that start with # with the enclosing control's id, which keeps them
		// apart between control instances.
		Controller1PercentText percentText = new Controller1PercentText(this, "#controller1Percent");
		text(percentText);
		
		Controller1Slider slider = new Controller1Slider(this, "#slider1", true);
		control(slider);
		
		Controller1PitchText pitchText = new Controller1PitchText(this, "#controller1Pitch");
		text(pitchText);
	}
}

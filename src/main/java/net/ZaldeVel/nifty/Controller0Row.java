/*
 * Stacks one controller column from top to bottom: the percent label, the vertical slider, then
 * the pitch label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Controller0Row extends PanelBuilder {
	
	private PitchControllersPanel parent;
	
	
	Controller0Row(PitchControllersPanel parent) {
		this.parent = parent;
		
		// Vertical layout draws children in call order, so reordering the three additions below
		// moves the labels.
		childLayoutVertical();
		
		// Nifty prefixes ids that start with # with the enclosing control's id, which keeps them
		// apart between control instances.
		Controller0PercentText percentText = new Controller0PercentText(this, "#controller0Percent");
		text(percentText);
		
		Controller0Slider slider = new Controller0Slider(this, "#slider0", true);
		control(slider);
		
		Controller0PitchText pitchText = new Controller0PitchText(this, "#controller0Pitch");
		text(pitchText);
	}
}

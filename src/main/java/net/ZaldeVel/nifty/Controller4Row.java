/*
 * Stacks one controller column from top to bottom: the percent label, the vertical slider, then
 * the pitch label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Controller4Row extends PanelBuilder {
	
	private PitchControllersPanel parent;
	
	
	Controller4Row(PitchControllersPanel parent) {
		this.parent = parent;
		
		// Vertical layout draws children in call order, so reordering the three additions below
		// moves the labels.
		childLayoutVertical();
		
		// Nifty prefixes ids that start with # with the enclosing control's id, which keeps them
		// apart between control instances.
		Controller4PercentText percentText = new Controller4PercentText(this, "#controller4Percent");
		text(percentText);
		
		Controller4Slider slider = new Controller4Slider(this, "#slider4", true);
		control(slider);
		
		Controller4PitchText pitchText = new Controller4PitchText(this, "#controller4Pitch");
		text(pitchText);
	}
}

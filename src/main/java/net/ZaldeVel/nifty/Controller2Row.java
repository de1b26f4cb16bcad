/*
 * Stacks one controller column from top to bottom: the percent label, the vertical slider, then
 * the pitch label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class Controller2Row extends PanelBuilder {
	
	private PitchControllersPanel parent;
	
	
	Controller2Row(PitchControllersPanel parent) {
		this.parent = parent;
		
		// Vertical layout draws children in call order, so reordering the three additions below
		// moves the labels.
		childLayoutVertical();
		
		// Nifty prefixes ids that start with # with the enclosing control's id, which keeps them
		// apart between control instances.
		Controller2PercentText percentText = new Controller2PercentText(this, "#controller2Percent");
		text(percentText);
		
		Controller2Slider slider = new Controller2Slider(this, "#slider2", true);
		control(slider);
		
		Controller2PitchText pitchText = new Controller2PitchText(this, "#controller2Pitch");
		text(pitchText);
	}
}

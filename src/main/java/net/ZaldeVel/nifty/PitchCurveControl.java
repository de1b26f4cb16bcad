/*
 * Defines the pitch curve as a reusable Nifty control with a controller class, menu input mapping
 * and a PitchCurvePanel as its content.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class PitchCurveControl extends ControlDefinitionBuilder {
	
	private ControlDefinitionRegistry parent;

	PitchCurveControl(ControlDefinitionRegistry parent, String id) {
		super(id);
		this.parent = parent;
		
		// Nifty finds the controller by this string, so a rename or move of that class must be
		// repeated here.
		controller("net.ZaldeVel.nifty.PitchCurveController");     
		inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
		
		PitchCurvePanel pitchPanel = new PitchCurvePanel(this);
		panel(pitchPanel);
	}
}

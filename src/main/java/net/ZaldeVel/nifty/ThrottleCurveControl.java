/*
 * Defines the throttle curve as a reusable Nifty control with a controller class, menu input
 * mapping and a ThrottleCurvePanel as its content.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class ThrottleCurveControl extends ControlDefinitionBuilder {
	
	private ControlDefinitionRegistry parent;

	ThrottleCurveControl(ControlDefinitionRegistry parent, String id) {
		super(id);
		this.parent = parent;
		
		// Nifty finds the controller by this string, so a rename or move of that class must be
		// repeated here.
		controller("net.ZaldeVel.nifty.ThrottleCurveController");     
		inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
		
		ThrottleCurvePanel pitchPanel = new ThrottleCurvePanel(this);
		panel(pitchPanel);
	}
}

/*
 * Defines a reusable Nifty control, named by the caller, whose layout is a StatusPanelBuilder.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class StickCurveControlBuilder extends ControlDefinitionBuilder {

	@SuppressWarnings("unused")
	private ControlDefinitionRegistry registry;


	StickCurveControlBuilder(ControlDefinitionRegistry elements, final String name) {

		super(name);
		registry = elements;

		// The string must match the fully qualified name of the controller class.
		controller("net.ZaldeVel.nifty.StickCurveController");
		
		// Uses Nifty's MenuInputMapping, which maps keyboard input to menu-style navigation
		// events.
		inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

		panel(new StatusPanelBuilder(this));

	}

}

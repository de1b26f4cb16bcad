/*
 * Defines a reusable Nifty control, named by the caller, whose layout is a single
 * AnalogOutputPanelBuilder row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class AnalogOutputControlBuilder extends ControlDefinitionBuilder {

	private ControlDefinitionRegistry registry;


	AnalogOutputControlBuilder(ControlDefinitionRegistry elements, final String name) {

		super(name);
		registry = elements;

		// Nifty creates the controller from this fully qualified class name, so renaming or moving
		// that class without updating the string breaks the control.
		controller("net.ZaldeVel.nifty.AnalogOutputController");

		panel(new AnalogOutputPanelBuilder(this));

	}

}

/*
 * Defines a reusable Nifty control, named by the caller, whose layout is one
 * StickOutputPanelBuilder row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class StickOutputControlBuilder extends ControlDefinitionBuilder {

	private ControlDefinitionRegistry registry;


	StickOutputControlBuilder(ControlDefinitionRegistry elements, final String name) {

		super(name);
		registry = elements;

		// Nifty creates the controller from this class name, so the string must match it.
		controller("net.ZaldeVel.nifty.StickOutputController");

		panel(new StickOutputPanelBuilder(this));

	}

}

/*
 * Defines a reusable Nifty control, named by the caller, whose layout is one XmlEditPanelBuilder
 * row.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class XmlEditControlBuilder extends ControlDefinitionBuilder {

	@SuppressWarnings("unused")
	private ControlDefinitionRegistry registry;


	XmlEditControlBuilder(ControlDefinitionRegistry elements, final String name) {

		super(name);
		registry = elements;

		// The string must match the fully qualified name of the controller class.
		controller("net.ZaldeVel.nifty.XmlEditController");

		panel(new XmlEditPanelBuilder(this));

	}

}

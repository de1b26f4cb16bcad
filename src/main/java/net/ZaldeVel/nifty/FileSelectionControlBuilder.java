/*
 * Defines a reusable Nifty control, named by the caller, that wraps the file selection panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class FileSelectionControlBuilder extends ControlDefinitionBuilder {

	@SuppressWarnings("unused")
	private ControlDefinitionRegistry registry;


	FileSelectionControlBuilder(ControlDefinitionRegistry elements, final String name) {

		super(name);
		registry = elements;

		// The string must match the controller's fully qualified class name, because Nifty creates
		// the controller from it.
		controller("net.ZaldeVel.nifty.FileSelectionController");
		
		// Uses Nifty's MenuInputMapping, which turns keyboard input into menu-style navigation
		// events for this control.
		inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

		panel(new FileSelectionPanelBuilder(this));

	}

}

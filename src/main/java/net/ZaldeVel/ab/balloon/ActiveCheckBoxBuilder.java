/*
 * Builds a checkbox with the given id, right-aligned and not focusable, sized at 20 pixels times
 * the resolution scale on each side. A scale of 2 gives 40 by 40 pixels.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ActiveCheckBoxBuilder extends CheckboxBuilder {
	private ActivePanelBuilder parent;

	@SuppressWarnings("unused")
	ActiveCheckBoxBuilder(ActivePanelBuilder activePanelBuilder, String id) {
		super(id);

		this.parent = activePanelBuilder;

		this.alignRight();

		this.width(MainApp.resolutionScale * 20 + "px");
		this.height(MainApp.resolutionScale * 20 + "px");
		this.focusable(false);
	}
}

/*
 * Sets up a left-aligned checkbox that cannot take focus, 20 px square times
 * MainApp.resolutionScale, under the caller's id, for a RudderHelixCheckboxPanelBuilder.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeaderCheckboxBuilder extends CheckboxBuilder{

	private RudderHelixCheckboxPanelBuilder parentBuilder;

	HeaderCheckboxBuilder(final RudderHelixCheckboxPanelBuilder parentBuilder, final String id) {
		super(id);
		this.parentBuilder = parentBuilder;
		alignLeft();
		width((20.0F * MainApp.resolutionScale)+"px");
		height((20.0F * MainApp.resolutionScale)+"px");
		// Disabling focus keeps the checkbox out of keyboard focus handling.
		focusable(false);
	}
}

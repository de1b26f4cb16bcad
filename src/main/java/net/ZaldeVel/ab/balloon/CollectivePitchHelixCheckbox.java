/*
 * Sets up a left-aligned checkbox that cannot take focus, 20 px square times the resolution scale,
 * under the id the cell passes in.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CollectivePitchHelixCheckbox extends CheckboxBuilder{

	private CollectivePitchHelixCell parentBuilder;

	CollectivePitchHelixCheckbox(final CollectivePitchHelixCell parentBuilder, final String id) {
		super(id);
		this.parentBuilder = parentBuilder;
		alignLeft();
		width((20.0F * MainApp.resolutionScale)+"px");
		height((20.0F * MainApp.resolutionScale)+"px");
		// Disabling focus keeps the checkbox out of keyboard focus handling.
		focusable(false);
	}
}

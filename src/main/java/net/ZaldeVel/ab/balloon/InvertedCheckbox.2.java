/*
 * Sets up the checkbox of InvertedCheckCell, 20 px square times the resolution scale, that cannot
 * take focus.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class InvertedCheckbox extends CheckboxBuilder{

	private InvertedCheckCell parentBuilder;

	InvertedCheckbox(final InvertedCheckCell parentBuilder, final String id) {
		super(id);
		this.parentBuilder = parentBuilder;
		// Right alignment puts it at the far edge of its half-width cell, unlike the left-aligned
		// checkboxes in the pitch, nick and roll rows.
		alignRight();
		width((20.0F * MainApp.resolutionScale)+"px");
		height((20.0F * MainApp.resolutionScale)+"px");
		focusable(false);
	}
}

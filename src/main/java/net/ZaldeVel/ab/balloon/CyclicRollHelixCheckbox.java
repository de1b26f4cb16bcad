/*
 * Sets up a left-aligned checkbox that cannot take focus, 20 px square times
 * MainApp.resolutionScale, under the id given by CyclicRollHelixCell.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CyclicRollHelixCheckbox extends CheckboxBuilder{

	private CyclicRollHelixCell parentBuilder;

	CyclicRollHelixCheckbox(final CyclicRollHelixCell parentBuilder, final String id) {
		super(id);
		this.parentBuilder = parentBuilder;
		alignLeft();
		width((20.0F * MainApp.resolutionScale)+"px");
		height((20.0F * MainApp.resolutionScale)+"px");
		focusable(false);
	}
}

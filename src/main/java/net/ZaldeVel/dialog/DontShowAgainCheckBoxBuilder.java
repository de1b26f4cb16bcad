/*
 * Builds the focusable checkbox for the warning dialog's check row, 20 by 20 px times
 * resolutionScale, with an id supplied by that row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The don't show again check box itself.
 * 
 */
final class DontShowAgainCheckBoxBuilder extends CheckboxBuilder {
	private DontShowAgainCheckRowBuilder parent;

	DontShowAgainCheckBoxBuilder(final DontShowAgainCheckRowBuilder parent, final String id){
		super(id);
		this.parent = parent;

		height(MainApp.resolutionScale*20.f + "px");
		width(MainApp.resolutionScale*20.f + "px");
		focusable(true);
	}
}

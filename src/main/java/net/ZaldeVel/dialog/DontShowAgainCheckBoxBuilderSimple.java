/*
 * Builds the focusable checkbox for DontShowAgainRowBuilder: 30 px wide and 20 px high, with a 10
 * px right margin separating it from the text, all scaled by resolutionScale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The don't show again check box itself.
 * 
 */
final class DontShowAgainCheckBoxBuilderSimple extends CheckboxBuilder {
	private DontShowAgainRowBuilder parent;

	DontShowAgainCheckBoxBuilderSimple(final DontShowAgainRowBuilder parent, final String id){
		super(id);
		this.parent = parent;

		height(MainApp.resolutionScale*20.f + "px");
		width(MainApp.resolutionScale*30.f + "px");
		marginRight(MainApp.resolutionScale*10.f + "px");
		focusable(true);
	}
}

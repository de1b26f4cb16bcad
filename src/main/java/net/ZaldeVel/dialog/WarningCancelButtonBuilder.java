/*
 * Builds the 100 by 22 px Cancel button with a 10 px right margin. It cannot take keyboard focus,
 * and a click makes Nifty call buttonWarningCancel() on the screen controller.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The Cancel button control within the button bar.
 */
final class WarningCancelButtonBuilder extends ButtonBuilder {
	private WarningButtonBarBuilder parent;

	WarningCancelButtonBuilder(final WarningButtonBarBuilder parent, final String id, final String text){
		super(id, text);
		this.parent = parent;

		width(MainApp.resolutionScale*100.f + "px");
		height(MainApp.resolutionScale*22.f + "px");
		alignRight();
		marginRight(MainApp.resolutionScale*10.f + "px");
		focusable(false);
		interactOnClick("buttonWarningCancel()");
	}
}

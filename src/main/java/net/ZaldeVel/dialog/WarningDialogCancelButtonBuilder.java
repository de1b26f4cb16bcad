/*
 * Builds WarningWindow's focusable 100 by 22 px Cancel button with a 10 px right margin; a click
 * makes Nifty call buttonWarningCancel() on the screen controller, the same method the other
 * Cancel button names.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The Cancel button control within the button bar.
 */
final class WarningDialogCancelButtonBuilder extends ButtonBuilder {
	private WarningDialogButtonBarBuilder parent;

	WarningDialogCancelButtonBuilder(final WarningDialogButtonBarBuilder parent, final String id, final String text){
		super(id, text);
		this.parent = parent;

		width(MainApp.resolutionScale*100.f + "px");
		height(MainApp.resolutionScale*22.f + "px");
		alignRight();
		marginRight(MainApp.resolutionScale*10.f + "px");
		focusable(true);
		interactOnClick("buttonWarningCancel()");
	}
}

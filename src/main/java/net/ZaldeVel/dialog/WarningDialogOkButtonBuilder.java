/*
 * Builds WarningWindow's focusable 100 by 22 px OK button with a 10 px right margin; a click makes
 * Nifty call buttonWarningOkMitCheckBox() on the screen controller, and WarningWindow focuses it
 * after building.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The OK  button control within the button bar.
 */
final class WarningDialogOkButtonBuilder extends ButtonBuilder {
	private WarningDialogButtonBarBuilder parent;

	WarningDialogOkButtonBuilder(final WarningDialogButtonBarBuilder parent, final String id, final String text){
		super(id, text);
		this.parent = parent;

		width(MainApp.resolutionScale*100.f + "px");
		height(MainApp.resolutionScale*22.f + "px");
		alignRight();
		marginRight(MainApp.resolutionScale*10.f + "px");
		focusable(true);
		interactOnClick("buttonWarningOkMitCheckBox()");
	}
}

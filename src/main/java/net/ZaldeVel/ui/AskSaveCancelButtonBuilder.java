/*
 * Configures the Cancel button of the save prompt. It is half the bar wide less its margins and,
 * unlike OK, cannot take focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AskSaveCancelButtonBuilder extends ButtonBuilder
{
	private AskSaveButtonBarBuilder parent;

	AskSaveCancelButtonBuilder(AskSaveButtonBarBuilder r, String idcn, String lcn)
	{
		super(idcn, lcn);
		parent = r;
			width("48%");
			// The multiplication binds before the string concatenation, so a scale of 2 gives a
			// height of 44 pixels.
			height(22 * MainApp.resolutionScale + "px");
			marginLeft(5 * MainApp.resolutionScale + "px");
			marginRight(5 * MainApp.resolutionScale + "px");
			focusable(false);
	}
}

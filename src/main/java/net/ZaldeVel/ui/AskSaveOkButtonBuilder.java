/*
 * Configures the OK button of the save prompt, sized like Cancel, and the only button in this bar
 * that can take focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AskSaveOkButtonBuilder extends ButtonBuilder
{
	private AskSaveButtonBarBuilder parent;

	AskSaveOkButtonBuilder(AskSaveButtonBarBuilder r, String idcn, String lcn)
	{
		super(idcn, lcn);
		parent = r;
			// Two buttons at 48% each leave 4% of the bar, which is shared with the scaled 5-pixel
			// margins on each side.
			width("48%");
			height(22 * MainApp.resolutionScale + "px");
			marginLeft(5 * MainApp.resolutionScale + "px");
			marginRight(5 * MainApp.resolutionScale + "px");
			focusable(true);
	}
}

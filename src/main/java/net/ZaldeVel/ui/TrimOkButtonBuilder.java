/*
 * Configures the trim OK button at the same size as its siblings; it is the only button in the bar
 * that can take focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrimOkButtonBuilder extends ButtonBuilder
{
	private TrimButtonBarBuilder parent;

	TrimOkButtonBuilder(TrimButtonBarBuilder r, String idcn, String lcn)
	{
		super(idcn, lcn);
		parent = r;
			alignRight();
			// At a scale of 1 this is 150 pixels wide, plus 10 pixels of combined side margins.
			width(150 * MainApp.resolutionScale + "px");
			height(22 * MainApp.resolutionScale + "px");
			marginLeft(5 * MainApp.resolutionScale + "px");
			marginRight(5 * MainApp.resolutionScale + "px");
			focusable(true);
	}
}

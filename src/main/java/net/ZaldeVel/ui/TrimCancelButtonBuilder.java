/*
 * Configures the trim Cancel button at 150 by 22 scaled pixels, with 5-pixel side margins; it
 * cannot take focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrimCancelButtonBuilder extends ButtonBuilder
{
	private TrimButtonBarBuilder parent;

	TrimCancelButtonBuilder(TrimButtonBarBuilder r, String idcn, String lcn)
	{
		super(idcn, lcn);
		parent = r;
			alignRight();
			// At a scale of 2 this button is 300 pixels wide, so the three buttons together need
			// 900 pixels plus their margins.
			width(150 * MainApp.resolutionScale + "px");
			height(22 * MainApp.resolutionScale + "px");
			marginLeft(5 * MainApp.resolutionScale + "px");
			marginRight(5 * MainApp.resolutionScale + "px");
			focusable(false);
	}
}

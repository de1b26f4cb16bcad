/*
 * Configures the OK-and-save button, sized like the OK and Cancel buttons and, like Cancel, not
 * focusable.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrimOkSaveButtonBuilder extends ButtonBuilder
{
	private TrimButtonBarBuilder parent;

	TrimOkSaveButtonBuilder(TrimButtonBarBuilder r, String idcn, String lcn)
	{
		super(idcn, lcn);
		parent = r;
			alignRight();
			// Like its siblings, the width is fixed in scaled pixels rather than a percentage, so
			// the bar's width grows with the scale.
			width(150 * MainApp.resolutionScale + "px");
			height(22 * MainApp.resolutionScale + "px");
			marginLeft(5 * MainApp.resolutionScale + "px");
			marginRight(5 * MainApp.resolutionScale + "px");
			focusable(false);
	}
}

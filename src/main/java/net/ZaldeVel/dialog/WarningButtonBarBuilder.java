/*
 * Builds the right-aligned 30 px button bar with the localized OK and Cancel buttons, ids
 * "buttonWarningOk" and "buttonWarningCancel"; the horizontal layout places them in that order.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

final class WarningButtonBarBuilder extends PanelBuilder {
	private WarningBodyBuilder parent;

	WarningButtonBarBuilder(final WarningBodyBuilder parent){
		super();
		this.parent = parent;

		height(MainApp.resolutionScale*30.f + "px");
		focusable(false);
		childLayoutHorizontal();
		alignRight();

		control(new WarningOkButtonBuilder(this, "buttonWarningOk", LocalizationManager.getInstance().getLocalizer().getText("buttonOK")));
		control(new WarningCancelButtonBuilder(this, "buttonWarningCancel", LocalizationManager.getInstance().getLocalizer().getText("buttonCancel")));
	}
}

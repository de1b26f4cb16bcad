/*
 * Builds WarningWindow's right-aligned 30 px button bar with localized OK and Cancel buttons.
 * WarningWindow focuses the OK id "buttonWarningOkMitCheckBox" after building, so a rename here
 * must be matched in that call.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

final class WarningDialogButtonBarBuilder extends PanelBuilder {
	private WarningDialogBodyBuilder parent;

	WarningDialogButtonBarBuilder(final WarningDialogBodyBuilder parent){
		super();
		this.parent = parent;

		height(MainApp.resolutionScale*30.f + "px");
		focusable(false);
		childLayoutHorizontal();
		alignRight();

		control(new WarningDialogOkButtonBuilder(this, "buttonWarningOkMitCheckBox", LocalizationManager.getInstance().getLocalizer().getText("buttonOK")));
		control(new WarningDialogCancelButtonBuilder(this, "buttonWarningCancelMitCheckBox", LocalizationManager.getInstance().getLocalizer().getText("buttonCancel")));
	}
}

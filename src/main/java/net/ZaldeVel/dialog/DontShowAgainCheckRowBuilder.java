/*
 * Lays out the warning dialog's check row horizontally, with the "win_checkbox" checkbox first and
 * the localized text after it. The row spans the full width at 30 px high, is indented 10 px, and
 * takes no focus itself.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The check box row building the checkbox row area.
 * 
 */
final class DontShowAgainCheckRowBuilder extends PanelBuilder {

	private WarningDialogBodyBuilder parent;

	DontShowAgainCheckRowBuilder(final WarningDialogBodyBuilder parent){
		super();
		this.parent = parent;

		width("100%");
		height(MainApp.resolutionScale*30.f + "px");
		focusable(false);
		childLayoutHorizontal();
		marginLeft(MainApp.resolutionScale*10.f + "px");

		control(new DontShowAgainCheckBoxBuilder(this, "win_checkbox"));
		text(new DontShowAgainCheckTextBuilder(this));
	}
}

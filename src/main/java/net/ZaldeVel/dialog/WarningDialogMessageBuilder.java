/*
 * Builds WarningWindow's full-width 140 px message area on the theme's light background, centring
 * its single text child.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * The actually message dialog containing the
 * message panel.
 * 
 */
final class WarningDialogMessageBuilder extends PanelBuilder {

	WarningDialogBodyBuilder parent;

	WarningDialogMessageBuilder(final WarningDialogBodyBuilder parent){
		super();
		// Package-visible because the message text follows this field up to the window.
		this.parent = parent;

		width("100%");
		height(MainApp.resolutionScale*140.f + "px");
		focusable(false);
		childLayoutCenter();
		backgroundColor(NiftyTheme.lightColor);

		text(new WarningDialogMessageTextBuilder(this));
	}
}

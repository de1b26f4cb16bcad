/*
 * Builds the single-line localized "dontShowAgain" label beside the checkbox in
 * DontShowAgainCheckRowBuilder, left-aligned and vertically centred within a 30 px height.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * The actual 'don't show again' text next to the check box.
 * 
 */
final class DontShowAgainCheckTextBuilder extends TextBuilder {

	private DontShowAgainCheckRowBuilder parent;

	DontShowAgainCheckTextBuilder(final DontShowAgainCheckRowBuilder parent){
		super();
		this.parent = parent;

		height(MainApp.resolutionScale*30.f + "px");
		wrap(false);
		focusable(false);
		textHAlignLeft();
		textVAlignCenter();
		marginLeft(MainApp.resolutionScale*10.f + "px");
		
		// Uses the theme's light background with dark text, whereas DontShowAgainTextBuilder sets
		// no colours.
		backgroundColor(NiftyTheme.lightColor);
		color(NiftyTheme.darkColor);
		text(LocalizationManager.getInstance().getLocalizer().getText("dontShowAgain"));
		font(FontManager.getInstance().getFontName());
	}
}

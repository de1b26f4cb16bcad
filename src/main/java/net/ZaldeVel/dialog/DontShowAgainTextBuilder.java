/*
 * Builds the localized "dontShowAgain" label for DontShowAgainRowBuilder in FontManager's font.
 * Wrapping is off, so the text stays on one line, left-aligned and vertically centred in a 30 px
 * height, with no colours set here.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

/**
 * The actual 'don't show again' text next to the check box.
 * 
 */
final class DontShowAgainTextBuilder extends TextBuilder {

	private DontShowAgainRowBuilder parent;

	DontShowAgainTextBuilder(final DontShowAgainRowBuilder parent){
		super();
		this.parent = parent;

		height(MainApp.resolutionScale*30.f + "px");
		wrap(false);
		focusable(false);
		textHAlignLeft();
		textVAlignCenter();
	
		text(LocalizationManager.getInstance().getLocalizer().getText("dontShowAgain"));
		font(FontManager.getInstance().getFontName());
	}
}

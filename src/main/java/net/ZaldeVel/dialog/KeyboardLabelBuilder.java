/*
 * Builds the "key" column heading for the key-assignment header bar. It is a left-aligned
 * helixtext label, 96px wide and 20px high with an 8px left margin (all scaled), and its text
 * comes from the localizer entry "key".
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;

final class KeyboardLabelBuilder extends TextBuilder {
	private KeyboardPopup owner;

	KeyboardLabelBuilder(KeyboardPopup owner) {
		this.owner = owner;
		this.width(96.0F * resolutionScale + "px");
		this.alignLeft();
		this.textHAlignLeft();
		this.height(20.0F * resolutionScale + "px");
		this.font(FontManager.getInstance().getFontName());
		this.marginLeft(8.0F * resolutionScale + "px");
		this.style("helixtext");
		this.text(LocalizationManager.getInstance().getLocalizer().getText("key"));
	}
}

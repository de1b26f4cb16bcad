package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * "button-font": buttons use the font chosen in the options.
 */
final class ButtonFontStyle extends StyleBuilder {
	private NiftyTheme theme;

	ButtonFontStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("button-font");
		// The font name is read once at build time, as for base-font.
		font(FontManager.getInstance().getFontName());
	}
}

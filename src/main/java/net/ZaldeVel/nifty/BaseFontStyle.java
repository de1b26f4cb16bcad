package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * "base-font": the font chosen in the options.
 */
final class BaseFontStyle extends StyleBuilder {
	private NiftyTheme theme;

	BaseFontStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("base-font");
		// The font name is read once, when the style is built.
		font(FontManager.getInstance().getFontName());
	}
}

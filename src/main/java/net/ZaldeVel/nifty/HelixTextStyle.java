package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * "helixtext": text of the dialogs in the chosen font, left aligned and dark.
 */
final class HelixTextStyle extends StyleBuilder {
	private NiftyTheme theme;

	HelixTextStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("helixtext");
		// The font comes from base-font, so this style follows the font chosen in the options.
		base("base-font");
		textHAlignLeft();
		textVAlignCenter();
		color(NiftyTheme.darkColor);
	}
}

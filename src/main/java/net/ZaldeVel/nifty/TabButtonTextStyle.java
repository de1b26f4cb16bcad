package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Text of an inactive tab button, centred in black.
 */
final class TabButtonTextStyle extends StyleBuilder {
	private NiftyTheme theme;

	TabButtonTextStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button#text");
		base("base-font");
		alignCenter();
		valignCenter();
		textHAlignCenter();
		textVAlignCenter();
		// Hidden from the mouse, so clicks on the text reach the button.
		visibleToMouse(false);
		color(NiftyTheme.blackColor);
	}
}

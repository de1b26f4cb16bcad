/*
 * Registers "nifty-tab-button-active" at 250 by 40 px with 18 px side padding, centered, and using
 * the tabs/tabs4k.png sprite sheet. NiftyTheme builds it when resolutionScale is at least 1.6 and
 * below 1.9.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

final class TabButtonActiveStyle extends StyleBuilder {
	private NiftyTheme theme;

	/**
	 * Configure the style
	 */
	TabButtonActiveStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button-active");

		backgroundImage("tabs/tabs4k.png");

		//sprites
		imageMode("sprite-resize:62,46,0,30,2,30,22,30,2,30,2,30,2,30,22");

		paddingLeft("18px");
		paddingRight("18px");

		width("250px");
		height("40px");

		childLayoutCenter();

		visibleToMouse(true);
	}
}

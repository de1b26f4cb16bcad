/*
 * Registers "nifty-tab-button-active" at 320 by 46 px, matching TabButtonStyle's size and padding.
 * NiftyTheme builds the two together when resolutionScale is 1.9 or more.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

final class WideTabButtonActiveStyle extends StyleBuilder {
	private NiftyTheme theme;
	
	/**
	 * Configure the style
	 */
	WideTabButtonActiveStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button-active");

		backgroundImage("tabs/tabs4k.png");

		imageMode("sprite-resize:62,46,0,30,2,30,22,30,2,30,2,30,2,30,22");

		paddingLeft("22px");
		paddingRight("22px");

		width("320px");
		height("46px");

		childLayoutCenter();

		visibleToMouse(true);
	}
}

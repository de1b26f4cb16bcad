/*
 * Styles the selected tab button at the smallest scale from the plain tab sheet, with fixed pixel
 * sizes.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Active tab button below scale 1.2, 140 by 23 px.
 */
final class ActiveTabButtonStyle extends StyleBuilder {
	private NiftyTheme theme;

	ActiveTabButtonStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		// Shares its id with the larger sizes.
		id("nifty-tab-button-active");
		backgroundImage("tabs/tabs.png");
		imageMode("sprite-resize:31,23,0,15,1,15,11,15,1,15,1,15,1,15,11");
		paddingLeft("11px");
		paddingRight("11px");
		width("140px");
		height("23px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

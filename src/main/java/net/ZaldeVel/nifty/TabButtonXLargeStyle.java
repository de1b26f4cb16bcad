/*
 * Style for the nifty-tab-button id using the tabs4k.png sprite sheet; its sizes are fixed pixels,
 * not scaled by resolutionScale, and it takes the mouse with centred children.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Inactive tab button for scales 1.6 to 1.9, 250 by 40 px like TabButtonActiveStyle.
 */
final class TabButtonXLargeStyle extends StyleBuilder {
	private NiftyTheme theme;

	TabButtonXLargeStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button");
		backgroundImage("tabs/tabs4k.png");
		imageMode("sprite-resize:62,46,2,30,1,30,22,30,2,30,2,30,2,30,22");
		paddingLeft("18px");
		paddingRight("18px");
		width("250px");
		height("40px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

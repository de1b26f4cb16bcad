/*
 * Style for the nifty-tab-button id from the tabs4k.png sprite sheet, sliced like the large
 * variant but with narrower padding and a smaller fixed pixel size.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Inactive tab button for scales 1.2 to 1.4, 180 by 28 px.
 */
final class TabButtonWideStyle extends StyleBuilder {
	private NiftyTheme theme;

	TabButtonWideStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button");
		backgroundImage("tabs/tabs4k.png");
		imageMode("sprite-resize:62,46,2,30,1,30,22,30,2,30,2,30,2,30,22");
		paddingLeft("14px");
		paddingRight("14px");
		width("180px");
		height("28px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

/*
 * Style for the nifty-tab-button id, drawn from the tabs4k.png sprite sheet at a fixed pixel size
 * not scaled by resolutionScale, taking mouse clicks and centring its children.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Inactive tab button for scales 1.4 to 1.6, 210 by 34 px.
 */
final class TabButtonLargeStyle extends StyleBuilder {
	private NiftyTheme theme;

	TabButtonLargeStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button");
		backgroundImage("tabs/tabs4k.png");
		imageMode("sprite-resize:62,46,2,30,1,30,22,30,2,30,2,30,2,30,22");
		paddingLeft("16px");
		paddingRight("16px");
		width("210px");
		height("34px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

/*
 * Styles the selected tab button at the middle scales, using the same sheet and sprite mode as the
 * largest size.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Active tab button for scales 1.2 to 1.4, 180 by 28 px.
 */
final class ActiveTabButtonWideStyle extends StyleBuilder {
	private NiftyTheme theme;

	ActiveTabButtonWideStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button-active");
		backgroundImage("tabs/tabs4k.png");
		imageMode("sprite-resize:62,46,0,30,2,30,22,30,2,30,2,30,2,30,22");
		// Padding lies between the other sizes' 11 and 16 px.
		paddingLeft("14px");
		paddingRight("14px");
		width("180px");
		height("28px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

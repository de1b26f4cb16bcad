/*
 * Style for the same nifty-tab-button id, using the smaller tabs.png sprite with its own slice
 * values, sized in fixed pixels rather than by resolutionScale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Inactive tab button below scale 1.2, 140 by 23 px.
 */
final class TabButtonStyle2 extends StyleBuilder {
	private NiftyTheme theme;

	TabButtonStyle2(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-tab-button");
		backgroundImage("tabs/tabs.png");
		imageMode("sprite-resize:31,23,2,15,1,15,11,15,1,15,1,15,1,15,11");
		paddingLeft("11px");
		paddingRight("11px");
		width("140px");
		height("23px");
		childLayoutCenter();
		visibleToMouse(true);
	}
}

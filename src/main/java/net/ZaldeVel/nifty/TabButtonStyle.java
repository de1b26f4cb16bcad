/*
 * Registers "nifty-tab-button" at 320 by 46 px with 22 px side padding and the tabs/tabs4k.png
 * sprite sheet. NiftyTheme builds it only when resolutionScale is 1.9 or more.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

final class TabButtonStyle extends StyleBuilder {
	private NiftyTheme theme;
	
	/**
	 * Configure the style
	 */
	TabButtonStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;
		
		id("nifty-tab-button");

		backgroundImage("tabs/tabs4k.png");

		//sprites
		imageMode("sprite-resize:62,46,2,30,1,30,22,30,2,30,2,30,2,30,22");

		paddingLeft("22px");
		paddingRight("22px");
		
		width("320px");
		height("46px");

		childLayoutCenter();

		visibleToMouse(true);
	}
}

/*
 * Style for the window title text: it inherits base-font, fills the remaining width, is 20 px
 * times resolutionScale tall and ignores the mouse.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Title text of the Nifty windows, white and centred.
 */
final class WindowTitleStyle extends StyleBuilder {
	private NiftyTheme theme;

	WindowTitleStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-window#title");
		base("base-font");
		width("*");
		height(20 * MainApp.resolutionScale + "px");
		alignCenter();
		valignCenter();
		textHAlignCenter();
		textVAlignCenter();
		visibleToMouse(false);
		color(NiftyTheme.whiteColor);
	}
}

/*
 * Style for the window close button: a square image 14 px times MainApp.resolutionScale on each
 * side, so 21 at scale 1.5, centred in its parent.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Close button of the Nifty windows, scaled.
 */
final class WindowCloseButtonStyle extends StyleBuilder {
	private NiftyTheme theme;

	WindowCloseButtonStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-window#close-button");
		backgroundImage("window/window-close-button.png");
		width(14 * MainApp.resolutionScale + "px");
		height(14 * MainApp.resolutionScale + "px");
		alignCenter();
		valignCenter();
	}
}

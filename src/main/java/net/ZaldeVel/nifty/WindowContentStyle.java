package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Content area of the Nifty windows, in the light theme colour.
 */
final class WindowContentStyle extends StyleBuilder {
	private NiftyTheme theme;

	WindowContentStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-window#content");
		width("100%");
		// "*" takes the height left below the title bar.
		height("*");
		padding(8 * MainApp.resolutionScale + "px");
		backgroundColor(NiftyTheme.lightColor);
		childLayoutCenter();
	}
}

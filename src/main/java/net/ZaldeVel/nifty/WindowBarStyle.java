package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Title bar of the Nifty windows, in the theme blue.
 */
final class WindowBarStyle extends StyleBuilder {
	private NiftyTheme theme;

	WindowBarStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-window#bar");
		width("100%");
		// Height and padding follow the resolution scale: at scale 2, 40 px high with 4 px
		// padding.
		height(20 * MainApp.resolutionScale + "px");
		padding(2 * MainApp.resolutionScale + "px");
		backgroundColor(NiftyTheme.blueAccentColor);
		childLayoutHorizontal();
	}
}

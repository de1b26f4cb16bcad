package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * "helixbar": header bar of the dialogs, in the theme blue.
 */
final class HelixBarStyle extends StyleBuilder {
	private NiftyTheme theme;

	HelixBarStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("helixbar");
		width("100%");
		// Height and left padding grow with the resolution scale: 24 and 8 px at scale 1.
		height(24 * MainApp.resolutionScale + "px");
		backgroundColor(NiftyTheme.blueAccentColor);
		childLayoutHorizontal();
		paddingLeft(8 * MainApp.resolutionScale + "px");
	}
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Scroll panel of the Nifty scroll panel, in the light theme colour.
 */
final class ScrollPanelStyle extends StyleBuilder {
	private NiftyTheme theme;

	ScrollPanelStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		// The id binds this style to the scrollpanel child of Nifty's scroll panel control.
		id("nifty-scrollpanel#scrollpanel");
		backgroundColor(NiftyTheme.lightColor);
	}
}

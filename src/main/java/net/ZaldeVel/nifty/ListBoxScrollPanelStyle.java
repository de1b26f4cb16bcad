package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.StyleBuilder;

/**
 * Scroll panel of the Nifty list box, in the pale theme colour.
 */
final class ListBoxScrollPanelStyle extends StyleBuilder {
	private NiftyTheme theme;

	ListBoxScrollPanelStyle(final NiftyTheme theme) {
		super();
		this.theme = theme;

		id("nifty-listbox#scrollpanel");
		// Focusable, so the list can take keyboard focus.
		focusable(true);
		padding("1px");
		backgroundColor(NiftyTheme.paleColor);
	}
}

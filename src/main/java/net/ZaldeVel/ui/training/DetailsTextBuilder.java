package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The localized details caption written on the grey bar
 */
final class DetailsTextBuilder extends TextBuilder {

	private DetailsBarBuilder parent;

	DetailsTextBuilder(final DetailsBarBuilder detailsBar) {
		parent = detailsBar;
		style("helixtext");
		// The localized key is resolved when the builder runs, so a language change needs a
		// rebuild.
		text(detailsBar.parent.host.owner.localizer.localize("rtDetails"));
	}
}

package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * The details text.
 */
final class FixedStickDetailsTextBuilder extends TextBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	private FixedStickTitlePanelBuilder owner;
	
	/**
	 * Reaches the popup's localizer through the builder chain: title panel, main panel, window
	 * builder, popup.
	 */
	FixedStickDetailsTextBuilder(final FixedStickTitlePanelBuilder owner) {
		super();
		this.owner = owner;
		style("helixtext");
		text(owner.owner.owner.owner.settings.getString("fixedStickDetails"));
	}
}

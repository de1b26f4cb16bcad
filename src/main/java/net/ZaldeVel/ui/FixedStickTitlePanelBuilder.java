package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The title bar panel of the popup.
 */
final class FixedStickTitlePanelBuilder extends PanelBuilder {
	/**
	 * The popup this builder depends on.
	 */
	FixedStickMainPanelBuilder owner;
	
	/**
	 * Styled bar holding the localized details text.
	 */
	FixedStickTitlePanelBuilder(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		style("helixbar");
		text(new FixedStickDetailsTextBuilder(this));
	}
}

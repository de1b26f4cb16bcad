package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Builder for the title text.
 */
final class RingTransparencyTextBuilder extends TextBuilder {
	
	/** The parent panel. */
	private RingTransparencyBarPanelBuilder parentPanel;
	
	/**
	 * Construct a new RingTransparencyTextBuilder object.
	 * @param parentPanel Top panel that holds the text
	 */
	RingTransparencyTextBuilder(final RingTransparencyBarPanelBuilder parentPanel) {
		// The text comes from the popup's localizer through the builder chain.
		super();
		this.parentPanel = parentPanel;
		style("helixtext");
		text(parentPanel.panelBuilder.windowBuilder.popup.config.getString("ringTransparency"));
	}
}

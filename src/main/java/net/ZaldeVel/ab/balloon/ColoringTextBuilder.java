package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Builder for the title text.
 */
final class ColoringTextBuilder extends TextBuilder {
	
	/** The parent panel. */
	private ColoringBarPanelBuilder parentPanel;
	
	/**
	 * Construct a new ColoringTextBuilder object.
	 * @param parentPanel Top panel that holds the text
	 */
	ColoringTextBuilder(final ColoringBarPanelBuilder parentPanel) {
		// The text comes from the popup's localizer through the builder chain.
		super();
		this.parentPanel = parentPanel;
		style("helixtext");
		text(parentPanel.panelBuilder.windowBuilder.popup.config.getString("flightPathColoring"));
	}
}

package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The title bar panel of the transparency section.
 */
final class RingTransparencyBarPanelBuilder extends PanelBuilder {
	
	/** The panel builder. */
	FlightPathPanelBuilder panelBuilder;
	
	/**
	 * Construct a new RingTransparencyBarPanelBuilder object.
	 * @param panelBuilder Builder that creates the panel.
	 */
	RingTransparencyBarPanelBuilder(final FlightPathPanelBuilder panelBuilder) {
		// Builds the header bar of the transparency section.
		super();
		this.panelBuilder = panelBuilder;
		style("helixbar");

		// Title text
		text(new RingTransparencyTextBuilder(this));
	}
}

package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The title bar panel of the coloring section.
 */
final class ColoringBarPanelBuilder extends PanelBuilder {
	
	/** The panel builder. */
	FlightPathPanelBuilder panelBuilder;
	
	/**
	 * Construct a new ColoringBarPanelBuilder object.
	 * @param panelBuilder Builder that creates the panel.
	 */
	ColoringBarPanelBuilder(final FlightPathPanelBuilder panelBuilder) {
		// Builds the header bar of the coloring section.
		super();
		this.panelBuilder = panelBuilder;
		style("helixbar");

		// Title text
		text(new ColoringTextBuilder(this));
	}
}

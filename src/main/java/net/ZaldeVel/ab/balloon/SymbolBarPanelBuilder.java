package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The title bar panel of the flight path symbol section.
 */
final class SymbolBarPanelBuilder extends PanelBuilder {
	
	/** The panel builder. */
	FlightPathPanelBuilder panelBuilder;
	
	/**
	 * Construct a new SymbolBarPanelBuilder object.
	 * @param panelBuilder Builder that creates the panel.
	 */
	SymbolBarPanelBuilder(final FlightPathPanelBuilder panelBuilder) {
		// Builds the header bar above the type, size, number and frequency rows.
		super();
		this.panelBuilder = panelBuilder;
		style("helixbar");

		// Title text
		text(new SymbolTextBuilder(this));
	}
}

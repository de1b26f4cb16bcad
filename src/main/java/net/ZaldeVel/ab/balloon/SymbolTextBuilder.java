package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Builder for the title text of the flight path symbol section.
 */
final class SymbolTextBuilder extends TextBuilder {
	
	/** The parent panel. */
	private SymbolBarPanelBuilder parentPanel;
	
	/**
	 * Construct a new SymbolTextBuilder object.
	 * @param parentPanel Top panel that holds the text
	 */
	SymbolTextBuilder(final SymbolBarPanelBuilder parentPanel) {
		// The title text is read through the builder chain to the popup's localizer, so config
		// must be set before building.
		super();
		this.parentPanel = parentPanel;
		style("helixtext");
		text(parentPanel.panelBuilder.windowBuilder.popup.config.getString("flightPathSymbol"));
	}
}

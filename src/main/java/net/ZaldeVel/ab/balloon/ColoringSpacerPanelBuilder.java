package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder that creates a spacer panel between the title bar and control elements.
 */
final class ColoringSpacerPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new spacer panel builder.
	 * @param parent Parent panel builder.
	 */
	ColoringSpacerPanelBuilder(final FlightPathPanelBuilder parent) {
		// A small 6-pixel gap, scaled, between the coloring header and the variable row.
		super();
		this.parentPanel = parent;
		childLayoutCenter();
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

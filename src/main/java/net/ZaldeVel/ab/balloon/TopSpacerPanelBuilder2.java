package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder that creates a spacer panel between the frequency row and the coloring title bar.
 */
final class TopSpacerPanelBuilder2 extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new spacer panel builder.
	 * @param parent Parent panel builder.
	 */
	TopSpacerPanelBuilder2(final FlightPathPanelBuilder parent) {
		// Separates the frequency row from the coloring header; 6 base pixels are scaled by
		// resolutionScale.
		super();
		this.parentPanel = parent;
		childLayoutCenter();
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

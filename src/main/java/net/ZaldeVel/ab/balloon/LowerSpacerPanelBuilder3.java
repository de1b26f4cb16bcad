package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder that creates a spacer panel between controls and title bar.
 */
final class LowerSpacerPanelBuilder3 extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new spacer panel builder.
	 * @param parent Parent panel builder.
	 */
	LowerSpacerPanelBuilder3(final FlightPathPanelBuilder parent) {
		// A larger 16-pixel gap, scaled, that separates the coloring section from the transparency
		// section.
		super();
		this.parentPanel = parent;
		childLayoutCenter();
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

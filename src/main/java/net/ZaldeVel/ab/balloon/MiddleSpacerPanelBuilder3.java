package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder that creates a spacer panel between the title bar and control elements.
 */
final class MiddleSpacerPanelBuilder3 extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new spacer panel builder.
	 * @param parent Parent panel builder.
	 */
	MiddleSpacerPanelBuilder3(final FlightPathPanelBuilder parent) {
		// A 6-pixel gap, scaled, below the transparency header.
		super();
		this.parentPanel = parent;
		childLayoutCenter();
		height(6.0F * MainApp.resolutionScale + "px");
	}
}

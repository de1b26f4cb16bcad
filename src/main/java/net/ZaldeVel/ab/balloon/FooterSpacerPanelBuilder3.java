package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder that creates a spacer panel between the transparency row and the active check box row.
 */
final class FooterSpacerPanelBuilder3 extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new spacer panel builder.
	 * @param parent Parent panel builder.
	 */
	FooterSpacerPanelBuilder3(final FlightPathPanelBuilder parent) {
		// A 16-pixel gap, scaled, before the active check box row.
		super();
		this.parentPanel = parent;
		childLayoutCenter();
		height(16.0F * MainApp.resolutionScale + "px");
	}
}

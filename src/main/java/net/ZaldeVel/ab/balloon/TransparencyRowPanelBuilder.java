package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the transparency row.
 */
final class TransparencyRowPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new row panel builder.
	 * @param parent Parent panel builder.
	 */
	TransparencyRowPanelBuilder(final FlightPathPanelBuilder parent) {
		// The slider column takes 70% and the value column 30% of this row.
		super();
		this.parentPanel = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");

		// Layout the row elements
		panel(new TransparencySliderColumnPanelBuilder(this));
		panel(new TransparencyValueColumnPanelBuilder(this));
	}
}

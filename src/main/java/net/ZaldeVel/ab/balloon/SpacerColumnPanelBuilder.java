package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the autorotation action row spacer.
 */
final class SpacerColumnPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private AutorotationButtonsPanel parentPanel;
	
	/**
	 * Construct a new spacer column panel builder.
	 * @param parent Parent panel builder.
	 */
	SpacerColumnPanelBuilder(final AutorotationButtonsPanel parent) {
		// A fixed-width gap of 8 base pixels times resolutionScale.
		super();
		this.parentPanel = parent;
		width(8.0F * MainApp.resolutionScale + "px");
	}
}

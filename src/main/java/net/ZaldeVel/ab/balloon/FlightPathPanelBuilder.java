package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Nifty panel builder for the flight path window.
 */
final class FlightPathPanelBuilder extends PanelBuilder {
	/** Window builder. */
	final FlightPathWindowBuilder windowBuilder;
	
	/**
	 * Construct a new window panel builder.
	 * @param windowBuilder Window builder instance.
	 */
	FlightPathPanelBuilder(final FlightPathWindowBuilder windowBuilder) {
		// Rows stack vertically in the order added below; this order is the window layout from top
		// to bottom.
		super();
		this.windowBuilder = windowBuilder;
		// The fixed row and spacer heights together have to fit inside the scaled window height
		// given by FlightPathPopup.
		childLayoutVertical();

		// Add title bar, top spacer, labels and drop down
		// Title bar
		panel(new SymbolBarPanelBuilder(this));
		// Top spacer
		panel(new TopMiddleSpacerPanelBuilder(this));
		// Next row
		panel(new FlightPathTypeRow(this));
		// Spacer
		panel(new FlightPathTypeSpacer(this));
		// Size row
		panel(new FlightPathSizeRow(this));
		// Spacer
		panel(new FlightPathSizeSpacer(this));
		// Number of flight path points row
		panel(new FlightPathNumberRow(this));
		// Spacer
		panel(new FlightPathNumberSpacer(this));
		// Flight path frequency row
		panel(new FlightPathFrequencyRow(this));
		// Bottom spacer
		panel(new TopSpacerPanelBuilder2(this));

		// Title bar
		panel(new ColoringBarPanelBuilder(this));
		// Top spacer
		panel(new ColoringSpacerPanelBuilder(this));
		// Coloring variable row
		panel(new VariableRowPanelBuilder(this));
		// Bottom spacer
		panel(new BottomSpacerPanelBuilder3(this));
		// Color map row
		panel(new ColorMapRowPanelBuilder(this));
		// Bottom spacer
		panel(new LowerSpacerPanelBuilder3(this));
		// Title bar
		panel(new RingTransparencyBarPanelBuilder(this));
		// Middle spacer
		panel(new MiddleSpacerPanelBuilder3(this));
		// Transparency slider row
		panel(new TransparencyRowPanelBuilder(this));
		// Bottom spacer
		panel(new FooterSpacerPanelBuilder3(this));
		// Active check box
		panel(new FlightPathActiveRow(this));
		// Spacer
		panel(new FlightPathHeaderSpacer(this));
		// Buttons
		panel(new FlightPathButtonRow(this));
	}
}

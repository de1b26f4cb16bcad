package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the color map row.
 */
final class ColorMapRowPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new row panel builder. 
	 * @param parent Parent panel builder.
	 */
	ColorMapRowPanelBuilder(final FlightPathPanelBuilder parent) {
		// The row height of 22 base pixels matches its label and drop down.
		super();
		this.parentPanel = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");

		//	Create the label and drop down columns
		panel(new ColorMapLabelColumnPanelBuilder(this));
		// The two columns each take 50% of the row width.
		panel(new ColorMapDropDownColumnPanelBuilder(this));
	}

}

package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the coloring variable row.
 */
final class VariableRowPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	FlightPathPanelBuilder parentPanel;
	
	/**
	 * Construct a new row panel builder. 
	 * @param parent Parent panel builder.
	 */
	VariableRowPanelBuilder(final FlightPathPanelBuilder parent) {
		// The row height of 22 base pixels matches the label and the drop down inside it.
		super();
		this.parentPanel = parent;
		childLayoutHorizontal();
		height(22.0F * MainApp.resolutionScale + "px");

		//	Create the label and drop down columns
		panel(new VariableLabelColumnPanelBuilder(this));
		// The label and drop down columns each take 50%, so the two must add up to the full row
		// width.
		panel(new VariableDropDownColumnPanelBuilder(this));
	}

}

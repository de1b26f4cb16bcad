package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel builder for the coloring variable drop down column.
 */
final class VariableDropDownColumnPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private VariableRowPanelBuilder parentRow;
	
	/**
	 * Construct a new column panel builder. 
	 * @param parent Parent panel builder.
	 */
	VariableDropDownColumnPanelBuilder(final VariableRowPanelBuilder parent) {
		// The other half of the variable row.
		super();
		this.parentRow = parent;
		width("50%");
		childLayoutVertical();

		// Create the drop down
		control(new VariableDropDownBuilder(this, "dropDownVariable"));
	}
}

package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel builder for the color map drop down column.
 */
final class ColorMapDropDownColumnPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private ColorMapRowPanelBuilder parentRow;
	
	/**
	 * Construct a new column panel builder. 
	 * @param parent Parent panel builder.
	 */
	ColorMapDropDownColumnPanelBuilder(final ColorMapRowPanelBuilder parent) {
		// The right half of the color map row.
		super();
		this.parentRow = parent;
		width("50%");
		childLayoutVertical();

		// Create the drop down
		control(new ColorMapDropDownBuilder(this, "dropDownColorMap"));
	}
}

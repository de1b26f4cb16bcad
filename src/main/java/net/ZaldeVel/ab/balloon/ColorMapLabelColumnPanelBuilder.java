package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Panel builder for the label column of the color map row.
 */
final class ColorMapLabelColumnPanelBuilder extends PanelBuilder {
	
	/** Parent row. */
	ColorMapRowPanelBuilder parentRow;
	
	/**
	 * Construct a new column panel builder. 
	 * @param parent Parent panel builder.
	 */
	ColorMapLabelColumnPanelBuilder(final ColorMapRowPanelBuilder parent) {
		// Half the row width, with 10 scaled pixels of padding on each side.
		super();
		this.parentRow = parent;
		width("50%");
		childLayoutHorizontal();
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		paddingRight(10.0F * MainApp.resolutionScale + "px");

		// Create text elements
		text(new ColorMapLabelTextBuilder(this));
	}
}

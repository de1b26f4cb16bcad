package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel builder for the transparency value column.
 */
final class TransparencyValueColumnPanelBuilder extends PanelBuilder {
	
	/** Parent panel builder. */
	private TransparencyRowPanelBuilder parentRow;
	
	/**
	 * Construct a new column panel builder.
	 * @param parent Parent panel builder.
	 */
	TransparencyValueColumnPanelBuilder(final TransparencyRowPanelBuilder parent) {
		// The remaining 30% of the row holds the percent text.
		super();
		this.parentRow = parent;
		width("30%");
		childLayoutVertical();
		alignRight();

		// Create the text display
		text(new TransparencyValueTextBuilder(this, "sliderTransparencyValue"));
	}
}

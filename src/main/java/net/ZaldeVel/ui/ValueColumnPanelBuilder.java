package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The column with the slider value text.
 */
final class ValueColumnPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionRowPanelBuilder owner;
	
	/**
	 * Right aligned column holding the label "sliderTextValue" that showSliderValue writes to.
	 */
	ValueColumnPanelBuilder(final FunctionRowPanelBuilder owner) {
		super();
		this.owner = owner;
		width("15%");
		childLayoutVertical();
		alignRight();
		text(new ValueTextBuilder(this, "sliderTextValue"));
	}
}

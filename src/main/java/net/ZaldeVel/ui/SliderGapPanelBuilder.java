package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A horizontal gap after the value slider.
 */
final class SliderGapPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionRowPanelBuilder owner;
	
	/**
	 * 2% spacer between slider and value text.
	 */
	SliderGapPanelBuilder(final FunctionRowPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutCenter();
		width("2%");
	}
}

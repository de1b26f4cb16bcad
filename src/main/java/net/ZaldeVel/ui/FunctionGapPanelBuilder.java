package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A horizontal gap after the function drop down.
 */
final class FunctionGapPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FunctionRowPanelBuilder owner;
	
	/**
	 * 2% spacer between drop down and slider.
	 */
	FunctionGapPanelBuilder(final FunctionRowPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutCenter();
		width("2%");
	}
}

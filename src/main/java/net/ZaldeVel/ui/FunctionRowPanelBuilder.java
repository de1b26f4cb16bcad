package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row with the function drop down and the value slider.
 */
final class FunctionRowPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FixedStickMainPanelBuilder owner;
	
	/**
	 * Horizontal row whose column widths add up: 26% + 2% + 55% + 2% + 15% = 100%.
	 */
	FunctionRowPanelBuilder(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22f * resolutionScale + "px");
		panel(new FunctionColumnPanelBuilder(this));
		panel(new FunctionGapPanelBuilder(this));
		panel(new SliderColumnPanelBuilder(this));
		panel(new SliderGapPanelBuilder(this));
		panel(new ValueColumnPanelBuilder(this));
	}
}

package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row with the active check box.
 */
final class StatusRowPanelBuilder2 extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	FixedStickMainPanelBuilder owner;
	
	/**
	 * Row split into two 50% halves: label on the left, check box on the right.
	 */
	StatusRowPanelBuilder2(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		height(22f * resolutionScale + "px");
		panel(new StatusLabelPanelBuilder(this));
		panel(new CheckBoxColumnPanelBuilder(this));
	}
}

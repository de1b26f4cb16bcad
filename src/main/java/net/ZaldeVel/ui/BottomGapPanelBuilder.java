package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A vertical gap below the function row.
 */
final class BottomGapPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FixedStickMainPanelBuilder owner;
	
	/**
	 * Gap of 12 px times the scale between the function row and the status row.
	 */
	BottomGapPanelBuilder(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutCenter();
		height(12f * resolutionScale + "px");
	}
}

package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A vertical gap above the buttons.
 */
final class BottomSpacerPanelBuilder2 extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FixedStickMainPanelBuilder owner;
	
	/**
	 * Gap of 16 px times the scale above the button row.
	 */
	BottomSpacerPanelBuilder2(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutCenter();
		height(16f * resolutionScale + "px");
	}
}

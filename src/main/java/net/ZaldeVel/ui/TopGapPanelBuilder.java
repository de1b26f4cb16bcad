package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * A vertical gap below the title.
 */
final class TopGapPanelBuilder extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FixedStickMainPanelBuilder owner;
	
	/**
	 * Fixed gap of 6 px times the resolution scale, centred layout.
	 */
	TopGapPanelBuilder(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutCenter();
		height(6f * resolutionScale + "px");
	}
}

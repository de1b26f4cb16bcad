package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The horizontal gap between the buttons.
 */
final class ButtonGapPanelBuilder2 extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private ButtonRowPanelBuilder2 owner;
	
	/**
	 * Fixed 8 px times the scale between the buttons.
	 */
	ButtonGapPanelBuilder2(final ButtonRowPanelBuilder2 owner) {
		super();
		this.owner = owner;
		width(8f * resolutionScale + "px");
	}
}

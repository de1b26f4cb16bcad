/*
 * Builds the Ok button; a click on it makes FixedStickButtonListener store the control values
 * before closing the popup.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The Ok button.
 */
final class OkButtonBuilder6 extends ButtonBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private ButtonRowPanelBuilder2 owner;
	
	OkButtonBuilder6(final ButtonRowPanelBuilder2 owner, final String id, String title) {
		super(id, title);
		this.owner = owner;
		// This button is focusable so that FixedStickPopup can focus it with focusButtonLater
		// after opening.
		focusable(true);
		width("*");
		height(22f * resolutionScale + "px");
	}
}

/*
 * Builds the Cancel button; a click on it makes FixedStickButtonListener close the popup without
 * storing anything.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

/**
 * The Cancel button.
 */
final class CancelButtonBuilder6 extends ButtonBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private ButtonRowPanelBuilder2 owner;
	
	CancelButtonBuilder6(final ButtonRowPanelBuilder2 owner, final String id, String title) {
		super(id, title);
		this.owner = owner;
		// A star width lets this button and the Ok button share the row space left over after the
		// gap.
		width("*");
		height(22f * resolutionScale + "px");
	}
}

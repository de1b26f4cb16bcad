/*
 * Builds a spacer 4px wide and 20px high (scaled) that separates the two column labels in the
 * key-assignment header bar.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class KeyboardSeparatorBuilder extends PanelBuilder {
	private KeyboardPopup owner;

	KeyboardSeparatorBuilder(KeyboardPopup owner) {
		this.owner = owner;
		this.width(4.0F * resolutionScale + "px");
		this.height(20.0F * resolutionScale + "px");
	}
}

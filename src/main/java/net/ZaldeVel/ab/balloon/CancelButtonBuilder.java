/*
 * Builds a focusable button with the given id and label, 22 scaled pixels high, with width "*" so
 * it shares the row's remaining width.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class CancelButtonBuilder extends ButtonBuilder {
	private ButtonRowPanelBuilder parent;

	CancelButtonBuilder(ButtonRowPanelBuilder buttonRowPanelBuilder,
			String id, String text) {
		super(id, text);

		this.parent = buttonRowPanelBuilder;

		width("*");
		height(MainApp.resolutionScale * 22 + "px");
		focusable(true);
	}
}

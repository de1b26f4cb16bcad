/*
 * Builds an empty panel 8 scaled pixels wide that separates the OK and Cancel buttons in their
 * row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ButtonSpacerPanelBuilder extends PanelBuilder {
	@SuppressWarnings("unused")
	private ButtonRowPanelBuilder parent;

	ButtonSpacerPanelBuilder(ButtonRowPanelBuilder buttonRowPanelBuilder) {
		super();

		this.parent = buttonRowPanelBuilder;

		this.width(MainApp.resolutionScale * 8 + "px");
	}
}

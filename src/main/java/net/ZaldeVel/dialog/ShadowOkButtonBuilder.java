package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Configures the shadow dialog's OK button with the same size and margins as its Cancel button.
 */
final class ShadowOkButtonBuilder extends ButtonBuilder {
	private ShadowOkCancelRowBuilder parent;

	ShadowOkButtonBuilder(ShadowOkCancelRowBuilder parent, String id, String label) {
		super(id, label);
		this.parent = parent;
		this.alignRight();
		this.width(MainApp.resolutionScale * 120 + "px");
		this.height(MainApp.resolutionScale * 22f + "px");
		this.marginLeft(MainApp.resolutionScale * 5f + "px");
		this.marginRight(MainApp.resolutionScale * 5f + "px");
		// This is the only shadow button explicitly made focusable; the Cancel button keeps the
		// builder's default.
		this.focusable(true);
	}
}

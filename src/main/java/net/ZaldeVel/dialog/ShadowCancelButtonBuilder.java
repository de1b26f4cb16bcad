/*
 * Configures the shadow dialog's Cancel button as right aligned, 120 by 22 px scaled, with 5 px
 * scaled margins on both sides.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class ShadowCancelButtonBuilder extends ButtonBuilder {
	private ShadowOkCancelRowBuilder parent;

	ShadowCancelButtonBuilder(ShadowOkCancelRowBuilder parent, String id, String label) {
		super(id, label);
		this.parent = parent;
		this.alignRight();
		// The int 120 is promoted to float, so a scale of 1.5 yields "180.0px".
		this.width(MainApp.resolutionScale * 120 + "px");
		this.height(MainApp.resolutionScale * 22f + "px");
		this.marginLeft(MainApp.resolutionScale * 5f + "px");
		this.marginRight(MainApp.resolutionScale * 5f + "px");
	}
}

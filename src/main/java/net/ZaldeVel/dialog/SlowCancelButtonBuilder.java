/*
 * Configures the slow-motion Cancel button at 48% of the row, 22 px scaled tall, with 5 px scaled
 * side margins. Two such 48% buttons share the row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SlowCancelButtonBuilder extends ButtonBuilder {
	private OkCancelRowBuilder parent;

	SlowCancelButtonBuilder(OkCancelRowBuilder parent, String id, String label) {
		super(id, label);
		this.parent = parent;
		this.width("48%");
		this.height(MainApp.resolutionScale * 22f + "px");
		this.marginLeft(MainApp.resolutionScale * 5f + "px");
		this.marginRight(MainApp.resolutionScale * 5f + "px");
	}
}

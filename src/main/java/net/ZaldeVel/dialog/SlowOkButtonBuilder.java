/*
 * Configures the slow-motion OK button at 48% wide, with 5 px scaled side margins and 22 px scaled
 * height. Unlike Cancel it is made focusable, and SlowMotionPopup moves focus to it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SlowOkButtonBuilder extends ButtonBuilder {
	private OkCancelRowBuilder parent;

	SlowOkButtonBuilder(OkCancelRowBuilder parent, String id, String label) {
		super(id, label);
		this.parent = parent;
		this.width("48%");
		this.height(MainApp.resolutionScale * 22f + "px");
		this.marginLeft(MainApp.resolutionScale * 5f + "px");
		this.marginRight(MainApp.resolutionScale * 5f + "px");
		this.focusable(true);
	}
}

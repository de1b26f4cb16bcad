/*
 * Builds the settings window at the popup's width and height, centred on the application's root
 * element, with the dialog content panel as its body.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class DialogWindowBuilder2 extends WindowBuilder {
	SettingsPopup owner;

	DialogWindowBuilder2(SettingsPopup owner, String id, String title) {
		super(id, title);
		this.owner = owner;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		backgroundColor("#000b");
		// For example, a root 1280 px wide and a popup 600 px wide give x = 640 - 300 = 340 px; y
		// is worked out the same way from the heights.
		x((owner.app.getRootElement().getWidth() / 2 - owner.width / 2) + "px");
		y((owner.app.getRootElement().getHeight() / 2 - owner.height / 2) + "px");
		width(owner.width + "px");
		height(owner.height + "px");
		panel(new DialogContentPanel(this));
	}
}

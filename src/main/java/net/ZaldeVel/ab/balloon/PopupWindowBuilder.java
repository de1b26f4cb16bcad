/*
 * Builds a window for an AutorotationPopup. It turns revert and drop off and hideOnClose on, and
 * gives the window the popup's width and height. It centres the window on the vehicle's root
 * element using half of each size, then adds DetailsPanel as the window's content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PopupWindowBuilder extends WindowBuilder {
	AutorotationPopup parent;

	PopupWindowBuilder(AutorotationPopup parent2, String id, String title) {
		super(id, title);
		parent = parent2;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		x(parent2.vehicle.getRootElement().getWidth() / 2 - parent.width / 2 + "px");
		y(parent2.vehicle.getRootElement().getHeight() / 2 - parent.height / 2 + "px");
		width(parent.width + "px");
		height(parent.height + "px");
		panel(new DetailsPanel(this));
	}
}

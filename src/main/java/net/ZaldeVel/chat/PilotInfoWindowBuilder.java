/*
 * Window builder for the pilot popup. It sets the revert, drop, hideOnClose and wrap attributes,
 * turns off focus and lays out children vertically. Its two ints give the x and y position in
 * pixels, and the window's width and height are copied.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PilotInfoWindowBuilder extends WindowBuilder {
	private PilotInfoWindow window;

	PilotInfoWindowBuilder(PilotInfoWindow chatPage, String id,
			String title, int layoutId, int childLayoutId) {
		super(id, title);

		window = chatPage;

		set("revert", "false");

		set("drop", "false");

		set("hideOnClose", "true");

		set("wrap", "true");

		focusable(false);

		childLayoutVertical();

		x(layoutId + "px");
		y(childLayoutId + "px");

		width(chatPage.width + "px");
		height(chatPage.height + "px");
	}
}

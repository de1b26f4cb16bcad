/*
 * Builds the basket window at the popup's size and centres it on the root element. For example, a
 * 1280-wide root and a 560-wide popup give x = 640 - 280 = 360. BasketWindowContentPanel is added
 * as the window's content.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class BasketWindowBuilder extends WindowBuilder {
	BasketPopup popup;

	BasketWindowBuilder(BasketPopup popup2, String id, String title) {
		super(id, title);
		popup = popup2;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		x(popup2.gameContext.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
		y(popup2.gameContext.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
		width(popup.width + "px");
		height(popup.height + "px");
		panel(new BasketWindowContentPanel(this));
	}
}

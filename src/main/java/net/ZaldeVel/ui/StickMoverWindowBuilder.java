/*
 * Builds the stick mover window centred on the host's root element and sized to the popup. The
 * window is set to hide on close and cannot take focus.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class StickMoverWindowBuilder extends WindowBuilder
{
	StickMoverPopup popup;

	StickMoverWindowBuilder(StickMoverPopup popup, final String id, final String title)
	{
		super(id, title);
		this.popup = popup;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// For example, a root 1920 wide and a popup 730 wide give x = 960 - 365 = 595px; y is
		// worked out the same way from the heights.
		x(popup.host.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
		y(popup.host.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
		width(popup.width + "px");
		height(popup.height + "px");
		panel(new StickMoverPanelBuilder(this));
	}

}

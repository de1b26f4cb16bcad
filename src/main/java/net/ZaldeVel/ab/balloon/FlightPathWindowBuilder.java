package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Nifty window builder for the flight path popup window.
 */
final class FlightPathWindowBuilder extends WindowBuilder{
	/** The popup. */
	FlightPathPopup popup;
	
	/**
	 * Constructs a new flight path window builder object.
	 * @param popup Popup that owns the window.
	 * @param id    ID of the window.
	 * @param title Title for the window.
	 */
	FlightPathWindowBuilder(final FlightPathPopup popup, final String id, final String title) {
		// The ID must stay "windowFlightPath", because the close handler subscribes under that ID.
		super(id, title);
		this.popup = popup;
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		// Not focusable, so focus can go to the Ok button.
		focusable(false);

		// Initialize the default size and position
		x(popup.owner.getRootElement().getWidth() / 2 - popup.width / 2 + "px");
		// Centers the window in the root element; at root height 800 and height 385, y is 800/2 -
		// 385/2 = 208 in integer division.
		y(popup.owner.getRootElement().getHeight() / 2 - popup.height / 2 + "px");
		width(popup.width + "px");
		height(popup.height + "px");

		// Add the main panel
		panel(new FlightPathPanelBuilder(this));
	}
}

/*
 * Builds the fixed stick window at the popup's size, centered on the host's root element, and
 * fills it with the main panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * The class that actually builds the dialog window.
 */
final class FixedStickWindowBuilder extends WindowBuilder {
	/**
	 * The owner of the window.
	 */
	FixedStickPopup owner;
	
	FixedStickWindowBuilder(final FixedStickPopup owner, final String id, final String title) {
		super(id, title);
		this.owner = owner;
		this.set("revert", "false");
		this.set("drop", "false");
		// With hideOnClose, closing the window hides it rather than removing it.
		this.set("hideOnClose", "true");
		this.focusable(false);

		// Centering halves both sizes: a 1920 px root and a 600 px popup give x = 960 - 300 = 660
		// px.
		x((owner.host.getRootElement().getWidth() / 2 - owner.width / 2) + "px");
		y((owner.host.getRootElement().getHeight() / 2 - owner.height / 2) + "px");
		width((owner.width) + "px");
		height((owner.height) + "px");
		panel(new FixedStickMainPanelBuilder(this));
	}
}

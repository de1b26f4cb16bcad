/*
 * Sets up the rotor dialog window with hideOnClose set, not focusable, sized from the popup's
 * width and height, centered on the application's root element, and with RotorPanelBuilder as its
 * content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class RotorWindowBuilder extends WindowBuilder
{
	RotorPopup owner;
	
	RotorWindowBuilder(RotorPopup owner, String name, String title)
	{
		super(name, title);
		this.owner = owner;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);

		// Centering example: a 1280 px root and a 300 px popup give x = 640 - 150 = 490px; y uses
		// the heights the same way.
		x("" + (this.owner.application.getRootElement().getWidth() / 2 - this.owner.width / 2) + "px");
		y("" + (this.owner.application.getRootElement().getHeight() / 2 - this.owner.height / 2) + "px");
		width("" + this.owner.width + "px");
		height("" + this.owner.height + "px");

		panel(new RotorPanelBuilder(this));
	}
}

/*
 * Sets up the window for a WarningDialog with fixed window flags, a pixel size taken from the
 * owner, a position that centers it on the owner's screen root element, and an OuterPanel as its
 * content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ConfigWindowBuilder extends WindowBuilder
{
	WarningDialog owner;
	
	ConfigWindowBuilder(WarningDialog owner, String name, String title)
	{
		super(name, title);
		this.owner = owner;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);

		// Centering subtracts half the window from half the root, e.g. a 1280 px root and a 300 px
		// owner give x = 640 - 150 = 490px.
		x("" + (this.owner.screen.getRootElement().getWidth() / 2 - this.owner.width / 2) + "px");
		y("" + (this.owner.screen.getRootElement().getHeight() / 2 - this.owner.height / 2) + "px");
		width("" + this.owner.width + "px");
		height("" + this.owner.height + "px");
		panel(new OuterPanel(this));
	}
}

/*
 * Sets up the session window with hideOnClose set, not focusable, sized from the popup, centered
 * on the application's root element, and with ServerPanelBuilder as its content.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class ServerWindowBuilder extends WindowBuilder
{
	ServerPopup owner;
	
	ServerWindowBuilder(ServerPopup owner, String name, String title)
	{
		super(name, title);
		this.owner = owner;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);

		// At scale 1 the popup is 420 px wide, so on a 1280 px root x is 640 - 210 = 430px.
		x("" + (this.owner.application.getRootElement().getWidth() / 2 - this.owner.width / 2) + "px");
		y("" + (this.owner.application.getRootElement().getHeight() / 2 - this.owner.height / 2) + "px");
		width("" + this.owner.width + "px");
		height("" + this.owner.height + "px");
		
		panel(new ServerPanelBuilder(this));
	}
}

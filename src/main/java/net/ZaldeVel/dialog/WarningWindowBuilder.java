/*
 * Builds WarningWindow's Nifty window, centred on the host's root element at the window's size and
 * containing the warning content panel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class WarningWindowBuilder extends WindowBuilder {
	
	WarningWindow owner;

	WarningWindowBuilder(final WarningWindow owner, final String id, final String title){
		super(id, title);
		this.owner = owner;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		
		// Integer centring: a 1000-wide root and a 300-wide window give x = 500 - 150 = 350px.
		x(owner.host.getRootElement().getWidth()/2 - owner.width/2 + "px");
		y(owner.host.getRootElement().getHeight()/2 - owner.height/2 + "px");
		width(owner.width + "px");
		height(owner.height + "px");

		panel(new WarningWindowContentBuilder(this));
	}
}

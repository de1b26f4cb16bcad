/*
 * Builds the promenade window, centred on the game's root element and sized from the popup, with
 * PromenadeRootPanel as its content.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class PromenadeWindowBuilder extends WindowBuilder {
	
	PromenadePopup promenade;

	PromenadeWindowBuilder(PromenadePopup argParent, String argName, String argTitle) {
		super(argName, argTitle);
		
		// keep a reference to the parent object
		promenade = argParent;
		
		set("revert","false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		// Integer division centres the window: a 1920-pixel root and a 620-pixel window give x =
		// 960 - 310 = 650.
		x((promenade.game.getRootElement().getWidth() / 2 - promenade.width / 2) + "px");
		y((promenade.game.getRootElement().getHeight() / 2 - promenade.height / 2) + "px");
		width(promenade.width + "px");
		height(promenade.height + "px");
		
		panel(new PromenadeRootPanel(this));
		
	}


}

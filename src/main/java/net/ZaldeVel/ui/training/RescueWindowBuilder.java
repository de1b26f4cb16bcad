package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class RescueWindowBuilder
extends WindowBuilder {

	/**
	 * instance that constructed this Builder, i.e. RescuePopup
	 */
	RescuePopup		owner;
	
	/**
	 * constructs
	 */
	RescueWindowBuilder(RescuePopup owner, String id, String title){
		// The id must be set in the super call before the window attributes below are applied.
		super(id,title);
		
		this.owner	= owner;
		
		// do not revert windows, when dragged over other objects
		set("revert", "false");
		// prevent dropping
		set("drop", "false");
		// hide the window instead of removing it when closed
		set("hideOnClose", "true");
		
		focusable(false);
		
        // Centers the window in the root element, e.g. a root 1280 wide and a window 400 wide
        // gives x = 640 - 200 = 440px. Integer division drops any odd pixel.
        x(owner.owner.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
        y(owner.owner.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
        width(owner.width + "px");
        height(owner.height + "px");
        panel(new RescuePanelBuilder(this));
	}

}

/*
 * Sets up the non-focusable window that holds the balloon content, sized from the popup's width
 * and height and centred on the root element.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

final class BalloonWindowBuilder extends WindowBuilder {

	BalloonPopup parent;

	BalloonWindowBuilder(BalloonPopup parent, String id, String title) {
		super(id, title);
			
		this.parent = parent;

		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");
		focusable(false);
		
		// Integer halves centre it: a 1280-pixel root and a 480-pixel popup give x = 640 - 240 =
		// 400px.
		x((parent.gui.getRootElement().getWidth()/2)-(parent.width/2) + "px");
		y((parent.gui.getRootElement().getHeight()/2)-(parent.height/2) + "px");
		width(parent.width + "px");
		height(parent.height + "px");

		panel(new BalloonContentBuilder(this));
	}

}

/*
 * Adds a gap with no children, 6 scaled pixels tall, between option rows, for example "6.0px" at a
 * scale of 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudObjectZoomSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	HudObjectZoomSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

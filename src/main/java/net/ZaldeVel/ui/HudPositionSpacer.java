/*
 * Adds an empty gap 6 scaled pixels tall between option rows; at scale 1.5 that is "9.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPositionSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	HudPositionSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

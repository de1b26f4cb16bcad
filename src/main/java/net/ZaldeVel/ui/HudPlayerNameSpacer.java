/*
 * Adds an empty gap 6 scaled pixels tall between option rows, giving "12.0px" when the scale is 2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPlayerNameSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	HudPlayerNameSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

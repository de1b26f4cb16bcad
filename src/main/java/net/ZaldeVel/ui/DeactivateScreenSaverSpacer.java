/*
 * Adds an empty gap 6 scaled pixels tall between option rows; at a scale of 2 the height string is
 * "12.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeactivateScreenSaverSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	DeactivateScreenSaverSpacer(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

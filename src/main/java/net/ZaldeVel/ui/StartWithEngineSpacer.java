/*
 * Adds an empty gap 6 scaled pixels tall between option rows, so a scale of 2 gives "12.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartWithEngineSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	StartWithEngineSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

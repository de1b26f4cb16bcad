/*
 * Provides an empty gap with no children, 6 scaled pixels tall, between option rows, giving
 * "6.0px" at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintFontColorSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	HintFontColorSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

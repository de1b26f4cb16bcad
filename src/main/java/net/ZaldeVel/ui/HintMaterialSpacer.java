/*
 * Supplies an empty vertical gap of 6 scaled pixels between option rows, so a scale of 2 gives
 * "12.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintMaterialSpacer extends PanelBuilder {

	private GraphicsOptionsListBuilder parent;

	HintMaterialSpacer(GraphicsOptionsListBuilder parent) {
	this.parent = parent;
		{
			childLayoutCenter();
			height(6f*MainApp.resolutionScale + "px");
		}
	}

}

/*
 * Wraps the HUD height caption in an 80%-wide horizontal panel with 10 scaled pixels of padding on
 * the left and right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudHeightLabelPanel extends PanelBuilder {
	HudHeightRow parent;

	HudHeightLabelPanel(HudHeightRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new HudHeightLabel(this));
		}
	}

}

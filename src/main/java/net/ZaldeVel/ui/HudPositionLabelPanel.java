/*
 * Holds the HUD position caption in a horizontal panel 80% of the row wide, padded by 10 scaled
 * pixels on each side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPositionLabelPanel extends PanelBuilder {
	HudPositionRow parent;

	HudPositionLabelPanel(HudPositionRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new HudPositionLabel(this));
		}
	}

}

/*
 * Builds the HUD height row, 22 scaled pixels tall, placing the caption panel and then the
 * dropdown panel side by side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudHeightRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HudHeightRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new HudHeightLabelPanel(this));
			panel(new HudHeightDropDownPanel(this));
		}
	}

}

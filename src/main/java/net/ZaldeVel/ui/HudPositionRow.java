/*
 * Builds the HUD position row, 22 scaled pixels tall, with the caption panel first and the
 * dropdown panel second, side by side.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPositionRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HudPositionRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new HudPositionLabelPanel(this));
			panel(new HudPositionDropDownPanel(this));
		}
	}

}

/*
 * Builds the player name row, 22 scaled pixels tall, with the caption panel followed by the
 * dropdown panel in a horizontal layout.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudPlayerNameRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HudPlayerNameRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new PlayerNameLabelPanel(this));
			panel(new PlayerNameDropDownPanel(this));
		}
	}

}

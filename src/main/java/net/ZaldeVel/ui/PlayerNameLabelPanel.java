/*
 * Holds the player name caption in a horizontal panel 80% of the row wide, with 10 scaled pixels
 * of padding left and right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PlayerNameLabelPanel extends PanelBuilder {
	HudPlayerNameRow parent;

	PlayerNameLabelPanel(HudPlayerNameRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new PlayerNameLabel(this));
		}
	}

}

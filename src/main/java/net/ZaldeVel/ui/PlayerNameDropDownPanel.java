/*
 * Puts the player name dropdown in a vertical panel 20% of the row wide, next to the 80% caption
 * panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PlayerNameDropDownPanel extends PanelBuilder {
	private HudPlayerNameRow parent;

	PlayerNameDropDownPanel(HudPlayerNameRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new PlayerNameDropDown(this, "dropDownPlayerNameZoomIndex"));
		}
	}

}

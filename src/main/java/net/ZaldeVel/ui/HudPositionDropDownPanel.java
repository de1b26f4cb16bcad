/*
 * Holds the HUD position dropdown in a vertical panel that takes the 20% of the row left by the
 * caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HudPositionDropDownPanel extends PanelBuilder {
	private HudPositionRow parent;

	HudPositionDropDownPanel(HudPositionRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new HudPositionDropDown(this, "dropDownPositionHUDZoomIndex"));
		}
	}

}

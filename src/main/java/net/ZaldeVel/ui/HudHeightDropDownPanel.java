/*
 * Places the HUD height dropdown in a vertical panel filling the 20% of its row beside the
 * caption.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HudHeightDropDownPanel extends PanelBuilder {
	private HudHeightRow parent;

	HudHeightDropDownPanel(HudHeightRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new HudHeightDropDown(this, "dropDownHeightHUDZoomIndex"));
		}
	}

}

/*
 * Holds the object zoom dropdown in a vertical panel taking 20% of its row, beside the 80% caption
 * panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ObjectZoomDropDownPanel extends PanelBuilder {
	private HudObjectZoomRow parent;

	ObjectZoomDropDownPanel(HudObjectZoomRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new ObjectZoomDropDown(this, "dropDownObjectZoomIndex"));
		}
	}

}

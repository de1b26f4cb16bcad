/*
 * Holds the hint material dropdown in a vertical panel taking 20% of the width of the row that
 * receives it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HintMaterialDropDownPanel extends PanelBuilder {
	private OptionRowBuilder parent;

	HintMaterialDropDownPanel(OptionRowBuilder parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new HintMaterialDropDown(this, "dropDownHintMaterialIndex"));
		}
	}
}

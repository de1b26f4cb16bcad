/*
 * Puts the hint font color dropdown in a vertical panel covering the 20% of the row beside the 80%
 * label panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HintFontColorDropDownPanel extends PanelBuilder {
	private HintFontColorRow parent;

	HintFontColorDropDownPanel(HintFontColorRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new HintFontColorDropDown(this, "dropDownHintFontColorIndex"));
		}
	}

}

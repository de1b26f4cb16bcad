/*
 * Places the hide-mouse checkbox in a vertical panel filling the 20% of its row left by the label
 * panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HideMouseCheckBoxPanel extends PanelBuilder {
	private HideMouseRow parent;

	HideMouseCheckBoxPanel(HideMouseRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new HideMouseCheckBox(this, "checkBoxHideMouse"));
		}
	}

}

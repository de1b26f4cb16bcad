/*
 * Holds the screen-saver checkbox in a vertical panel taking 20% of its row, which leaves the
 * other 80% to the label panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DeactivateScreenSaverCheckBoxPanel extends PanelBuilder {
	private DeactivateScreenSaverRow parent;

	DeactivateScreenSaverCheckBoxPanel(DeactivateScreenSaverRow parent) {
		this.parent = parent;
		{
			width("20%");
			childLayoutVertical();
			control(new DeactivateScreenSaverCheckBox(this, "checkBoxDeactiveScreenSaver"));
		}
	}

}

/*
 * Wraps the screen-saver caption in a panel taking 80% of the row, padded 10 scaled pixels on each
 * side, while the checkbox panel takes the remaining 20%.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeactivateScreenSaverLabelPanel extends PanelBuilder {
	DeactivateScreenSaverRow parent;

	DeactivateScreenSaverLabelPanel(DeactivateScreenSaverRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new DeactivateScreenSaverLabel(this));
		}
	}

}

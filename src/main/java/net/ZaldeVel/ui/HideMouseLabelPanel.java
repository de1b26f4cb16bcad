/*
 * Holds the hide-mouse caption in a horizontal panel 80% of the row wide, with 10 scaled pixels of
 * padding on both sides.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HideMouseLabelPanel extends PanelBuilder {
	HideMouseRow parent;

	HideMouseLabelPanel(HideMouseRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new HideMouseLabel(this));
		}
	}

}

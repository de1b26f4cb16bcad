/*
 * Wraps the object zoom caption in an 80%-wide horizontal panel with 10 scaled pixels of padding
 * on each side, such as "10.0px" at scale 1.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ObjectZoomLabelPanel extends PanelBuilder {
	HudObjectZoomRow parent;

	ObjectZoomLabelPanel(HudObjectZoomRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new ObjectZoomLabel(this));
		}
	}

}

/*
 * Builds the object zoom row, 22 scaled pixels tall, laying out the caption panel on the left and
 * the dropdown panel on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HudObjectZoomRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HudObjectZoomRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new ObjectZoomLabelPanel(this));
			panel(new ObjectZoomDropDownPanel(this));
		}
	}

}

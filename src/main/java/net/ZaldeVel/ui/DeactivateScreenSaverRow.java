/*
 * Lays out one options row, 22 scaled pixels tall, with the caption panel on the left and the
 * checkbox panel on the right, in that order.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DeactivateScreenSaverRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	DeactivateScreenSaverRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new DeactivateScreenSaverLabelPanel(this));
			panel(new DeactivateScreenSaverCheckBoxPanel(this));
		}
	}

}

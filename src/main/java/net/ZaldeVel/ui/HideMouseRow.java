/*
 * Builds the hide-mouse options row, 22 scaled pixels tall, laying out the caption panel and then
 * the checkbox panel from left to right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HideMouseRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	HideMouseRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new HideMouseLabelPanel(this));
			panel(new HideMouseCheckBoxPanel(this));
		}
	}

}

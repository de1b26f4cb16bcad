/*
 * Builds the start-with-running-engine row, 22 scaled pixels tall, with the caption panel on the
 * left and the checkbox panel on the right.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartWithEngineRow extends PanelBuilder {
	GraphicsOptionsListBuilder parent;

	StartWithEngineRow(GraphicsOptionsListBuilder parent) {
		this.parent = parent;
		{
			childLayoutHorizontal();
			height(22f*MainApp.resolutionScale + "px");
			panel(new StartWithEngineLabelPanel(this));
			panel(new StartWithEngineCheckBoxPanel(this));
		}
	}

}

/*
 * Wraps the running-engine caption in an 80%-wide horizontal panel padded 10 scaled pixels on each
 * side, leaving 20% of the row for the checkbox panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class StartWithEngineLabelPanel extends PanelBuilder {
	StartWithEngineRow parent;

	StartWithEngineLabelPanel(StartWithEngineRow parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();
			paddingLeft(10f*MainApp.resolutionScale + "px");
			paddingRight(10f*MainApp.resolutionScale + "px");

			text(new StartWithEngineLabel(this));
		}
	}

}

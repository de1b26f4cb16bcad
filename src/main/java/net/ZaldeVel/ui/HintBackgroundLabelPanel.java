/*
 * Wraps the hint background caption in a panel 80% wide with 10 scaled pixels of horizontal
 * padding, inside the row built by the given row builder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HintBackgroundLabelPanel extends PanelBuilder {
	OptionRowBuilder parent;

	HintBackgroundLabelPanel(OptionRowBuilder parent) {
		this.parent = parent;
		{
			width("80%");
			childLayoutHorizontal();

			paddingLeft("" + MainApp.resolutionScale*10f + "px");
			paddingRight("" + MainApp.resolutionScale*10f + "px");

			text(new HintBackgroundLabel(this));
		}
	}

}

/*
 * Fixed 8 px gap, scaled by resolution, that separates the replay OK and cancel buttons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ReplayGapPanel extends PanelBuilder {

	private ReplayButtonsPanel parent;

	ReplayGapPanel(ReplayButtonsPanel parent) {
		this.parent = parent;
		width(8*MainApp.resolutionScale+"px");
	}

}

/*
 * Fixed 8 px gap, scaled by resolution, placed between the training OK and close buttons.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TrainingGapPanel extends PanelBuilder {

	private TrainingButtonsPanel parent;

	TrainingGapPanel(TrainingButtonsPanel parent) {
		this.parent = parent;
		width(8*MainApp.resolutionScale+"px");
	}

}

package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line between the height row and the orientation row
 * 
 */
final class MiddleGapBuilder extends PanelBuilder {

	private TrainingLayoutBuilder parent;

	MiddleGapBuilder(final TrainingLayoutBuilder parentBuilder) {
		parent = parentBuilder;
		childLayoutCenter();
		// Same 6 px scaled spacing as the gap above the height row.
		height("" + (6 * resolutionScale) + "px");
	}
}

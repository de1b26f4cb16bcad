/*
 * Empty spacer, 6 pixels times resolutionScale tall, placed between the details bar and the height
 * row.
 */
package net.ZaldeVel.ui.training;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The blank line under the details bar
 */
final class TopGapBuilder extends PanelBuilder {

	private TrainingLayoutBuilder parent;

	TopGapBuilder(final TrainingLayoutBuilder parentBuilder) {
		parent = parentBuilder;
		childLayoutCenter();
		height("" + (6 * resolutionScale) + "px");
	}
}

/*
 * Builds an empty panel, 6 px times the resolution scale high, that separates the training count
 * rows from the duration table header below them.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel between trainings and stats
 */
final class SpacerBuilder extends PanelBuilder {

	private StatisticsPopup statistics;

	SpacerBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		height(6*MainApp.resolutionScale + "px");
		childLayoutHorizontal();
	}
}

/*
 * Builds the full-width, mid-colored header row above the duration table, which lays out the
 * action, times and since cells horizontally.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * Header background panel with training values
 */
final class TrainingHeaderBuilder extends PanelBuilder {

	private StatisticsPopup statistics;

	TrainingHeaderBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		width("100%");
		// It uses the same scaled 20 px height as the cells placed in it.
		height(20*MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		backgroundColor(NiftyTheme.midColorHex);
	}
}

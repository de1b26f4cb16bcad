/*
 * Builds an empty horizontal-layout panel, 6 px times the resolution scale high, between the
 * duration table header and its rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer panel below the duration table header
 */
final class SeparatorBuilder extends PanelBuilder {

	private StatisticsPopup statistics;

	SeparatorBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		height(6*MainApp.resolutionScale + "px");
		childLayoutHorizontal();
	}
}

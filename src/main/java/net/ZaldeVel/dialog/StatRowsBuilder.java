/*
 * Builds the full-width panel that stacks the duration stat controls vertically, one row below
 * another.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Panel containing statistic rows
 */
final class StatRowsBuilder extends PanelBuilder {

	private StatisticsPopup statistics;

	StatRowsBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		width("100%");
		childLayoutVertical();
	}
}

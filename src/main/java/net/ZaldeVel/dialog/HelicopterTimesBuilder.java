/*
 * Builds the black, left-aligned times header cell for the helicopter tab, using the same
 * localized label key as the times column of the training table.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Helicopter times header text
 */
final class HelicopterTimesBuilder extends TextBuilder {

	private StatisticsPopup statistics;

	HelicopterTimesBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		// Takes 14% of the row, one point narrower than the 15% times cell of the training table,
		// and sits after the 57% helicopter column.
		width("14%");
		alignLeft();
		textHAlignLeft();
		height(20*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4*MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text(statistics.textResources.getText("statTimes"));
	}
}

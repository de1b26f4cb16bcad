/*
 * Builds the black, left-aligned header text cell that labels the action column of the duration
 * table, with its label read from the popup's localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Header Action text
 */
final class ActionColumnBuilder extends TextBuilder {

	private StatisticsPopup statistics;

	ActionColumnBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		// Takes 60% of the header row; with the 15% times cell and the 15% since cell built after
		// it, the row's text covers 90% of its width.
		width("60%");
		alignLeft();
		textHAlignLeft();
		height(20*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4*MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text(statistics.textResources.getText("statAction"));
	}
}

/*
 * Builds the black, left-aligned header text cell that names the helicopter column in the
 * helicopter tab, with its label read from the popup's localizer.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Header helicopter text
 */
final class HelicopterColumnBuilder extends TextBuilder {

	private StatisticsPopup statistics;

	HelicopterColumnBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		// Takes 57% of the header row, beside the 14% times cell that is built after it in the
		// same row.
		width("57%");
		alignLeft();
		textHAlignLeft();
		height(20*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4*MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text(statistics.textResources.getText("statHelicopter"));
	}
}

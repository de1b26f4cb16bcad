/*
 * Builds the black, left-aligned since header cell, the last of the three cells in the duration
 * table header row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Header since text
 */
final class SinceColumnBuilder extends TextBuilder {

	private StatisticsPopup statistics;

	SinceColumnBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		// It is 15% wide, like the times cell; its padding and height scale with the resolution
		// like the other header cells.
		width("15%");
		alignLeft();
		textHAlignLeft();
		height(20*MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4*MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text(statistics.textResources.getText("statSince"));
	}
}

/*
 * Builds the 22 px-high title row of the calibration panel, wrapping a padded row that holds the
 * title text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * The row containing the title.
 */
final class CalibrationRowBuilder extends PanelBuilder {
	CalibrationPanelBuilder parent;

	CalibrationRowBuilder(final CalibrationPanelBuilder parent){
		super();
		// Package-visible because TitleTextBuilder walks up through it to the popup.
		this.parent = parent;

		childLayoutHorizontal();
		height(MainApp.resolutionScale*22.f + "px");

		panel(new PaddedRowBuilder(this));
	}
}

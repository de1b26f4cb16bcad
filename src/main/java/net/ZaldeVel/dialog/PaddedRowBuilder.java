/*
 * Indents the calibration title 10 px within its row and holds the TitleTextBuilder text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PaddedRowBuilder extends PanelBuilder {
	CalibrationRowBuilder parent;

	PaddedRowBuilder(final CalibrationRowBuilder parent){
		super();
		// Package-visible so the title text can walk up to the popup.
		this.parent = parent;

		childLayoutHorizontal();
		paddingLeft(MainApp.resolutionScale*10.f + "px");
		text(new TitleTextBuilder(this));
	}
}

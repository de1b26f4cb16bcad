/*
 * Builds the full-width, mid-colored header row of the helicopter tab, which lays its child text
 * cells out side by side.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

/**
 * Header background panel with helicopters stats
 */
final class HelicopterHeaderBuilder extends PanelBuilder {

	private StatisticsPopup statistics;

	HelicopterHeaderBuilder(final StatisticsPopup statistics) {
		super();

		this.statistics = statistics;

		width("100%");
		// The height scales with the resolution: 20 at a scale of 1.5 gives a height string of
		// 30.0px.
		height(20*MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		backgroundColor(NiftyTheme.midColorHex);
	}
}

/*
 * Builds the empty spacer at the top of the calibration panel's vertical stack, 6 px times
 * resolutionScale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TopSpacerBuilder extends PanelBuilder {
	private CalibrationPanelBuilder parent;
	TopSpacerBuilder(final CalibrationPanelBuilder parent){
		super();
		this.parent = parent;

		childLayoutCenter();
		height(MainApp.resolutionScale*6.f + "px");
	}
}

/*
 * Builds an empty spacer row for the calibration panel's vertical stack; its height is 6 px times
 * resolutionScale, e.g. "9.0px" at 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class BottomSpacerBuilder extends PanelBuilder {
	private CalibrationPanelBuilder parent;
	BottomSpacerBuilder(final CalibrationPanelBuilder parent){
		super();
		this.parent = parent;

		childLayoutCenter();
		height(MainApp.resolutionScale*6.f + "px");
	}
}

/*
 * Makes the calibration dialog's slider row: a panel 16px tall (scaled) that centres its children.
 * It adds no children itself.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CgSliderRowBuilder extends PanelBuilder {
	private CalibrationPanelBuilder owner;

	CgSliderRowBuilder(CalibrationPanelBuilder owner) {
		this.owner = owner;
		this.childLayoutCenter();
		this.height(16.0F * resolutionScale + "px");
	}
}

/*
 * Sets up the horizontal slider used to adjust the calibration value, with a scaled height and a
 * fixed whole-number range.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

final class CgSliderBuilder extends SliderBuilder {
	private SliderCellBuilder owner;

	CgSliderBuilder(SliderCellBuilder owner, String id, boolean vertical) {
		super(id, false);
		this.owner = owner;
		this.height(22.0F * resolutionScale + "px");
		// Whole steps from -800 to 800 give 1601 positions. Dragging and the arrow buttons both
		// move by one.
		this.min(-800.0F);
		this.max(800.0F);
		this.initial(0.0F);
		this.stepSize(1.0F);
		this.buttonStepSize(1.0F);
	}
}

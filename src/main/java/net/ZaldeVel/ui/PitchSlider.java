/*
 * Sets up a horizontal slider that runs from -25 to 25 and starts at 0, the midpoint. It moves one
 * unit for each step and each button press, which gives 51 positions in all.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PitchSlider extends SliderBuilder {
	private PitchSliderPanel owner;

	PitchSlider(PitchSliderPanel owner, String id, boolean vertical) {
		super(id, false);
		this.owner = owner;
		height(22 * MainApp.resolutionScale + "px");
		min(-25);
		max(25);
		initial(0);
		stepSize(1);
		buttonStepSize(1);
	}
}

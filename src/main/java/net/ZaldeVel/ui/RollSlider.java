/*
 * Sets up a horizontal slider that runs from 0 to 100 and starts at 0, moving one unit for each
 * step and each button press.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RollSlider extends SliderBuilder {
	private RollSliderPanel owner;

	RollSlider(RollSliderPanel owner, String id, boolean vertical) {
		super(id, false);
		this.owner = owner;
		height(22 * MainApp.resolutionScale + "px");
		min(0);
		max(100);
		initial(0);
		stepSize(1);
		buttonStepSize(1);
	}
}

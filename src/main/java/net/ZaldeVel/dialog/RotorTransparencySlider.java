/*
 * Slider for the rotor transparency percentage, ranging from 0 to 400 in steps of 5, with 100 as
 * its initial value before the popup loads the stored one.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RotorTransparencySlider extends SliderBuilder
{
	private RotorSliderCellPanel parent;

	RotorTransparencySlider(RotorSliderCellPanel parent, String name, boolean vertical)
	{
		super(name, false);
		this.parent = parent;
		height("" + (22 * MainApp.resolutionScale) + "px");
		min(0.f);
		max(400.f);
		initial(100.f);
		stepSize(5.f);
		buttonStepSize(5.f);
	}
}

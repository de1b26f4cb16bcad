package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Horizontal dual rate slider from 0 to 100 percent, starting at 100, in whole steps.
 */
final class PercentSliderBuilder extends SliderBuilder {

	private ControlSliderPanelBuilder parent;

	PercentSliderBuilder(ControlSliderPanelBuilder parent, String id, boolean vertical) {
		// Always horizontal, like the other sliders of the column.
		super(id, false);
		this.parent = parent;

		// Scaled height, e.g. 30 px at scale 1.5.
		height(20 * MainApp.resolutionScale + "px");
		min(0);
		max(100);
		// Starts at 100, the full rate, while the centred expo slider starts at 0.
		initial(100);
		stepSize((float) 1);
		buttonStepSize((float) 1);
	}
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Horizontal expo slider from -100 to 100, centred at 0, in whole steps.
 */
final class CenteredSliderBuilder extends SliderBuilder {

	private ControlSliderPanelBuilder parent;

	CenteredSliderBuilder(ControlSliderPanelBuilder parent, String id, boolean vertical) {
		// Always horizontal, like the other sliders of the column.
		super(id, false);
		this.parent = parent;

		// The height scales with the resolution, e.g. 20 px becomes 30 px at scale 1.5.
		height(20 * MainApp.resolutionScale + "px");
		min(-100);
		max(100);
		initial(0);
		// One-unit steps give whole values, which listeners cast to int without loss.
		stepSize((float) 1);
		buttonStepSize((float) 1);
	}
}

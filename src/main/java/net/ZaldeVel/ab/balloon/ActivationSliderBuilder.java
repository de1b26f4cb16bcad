/*
 * Configures a horizontal slider, 22 scaled pixels high, running from 0 to 10 in whole steps and
 * starting at 0. The popup later shows each step as half a percent.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActivationSliderBuilder extends SliderBuilder {

	private ActivationSliderPanelBuilder parent;

	ActivationSliderBuilder(ActivationSliderPanelBuilder parent, String id, boolean vertical) {
		super(id, false);
		this.parent = parent;
		height((22f*MainApp.resolutionScale) + "px");
		min(0f);
		max(10f);
		initial(0f);
		stepSize(1f);
		buttonStepSize(1f);
	}
}

/*
 * Configures the slow-motion slider for percentages from 10 to 150, starting at 100, with a step
 * of 1 and a button step of 2, 22 px scaled tall.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SlowMotionSliderBuilder extends SliderBuilder {
	private SliderPanelBuilder parent;

	SlowMotionSliderBuilder(SliderPanelBuilder parent, String id, boolean vertical) {
		// always horizontal; the flag is ignored
		super(id, false);
		this.parent = parent;
		this.height(MainApp.resolutionScale * 22f + "px");
		this.min(10.0f);
		this.max(150.0f);
		this.initial(100.0f);
		this.stepSize(1.0f);
		this.buttonStepSize(2.0f);
	}
}

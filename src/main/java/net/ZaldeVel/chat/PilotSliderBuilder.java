/*
 * Vertical slider 22 px wide, ranging from 0 to 100 in steps of 1. SliderChangedSubscriber treats
 * its value as a percentage of the scroll distance.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PilotSliderBuilder extends SliderBuilder {
	private PilotInfoWindow window;

    PilotSliderBuilder(PilotInfoWindow chatPage, String id,
			boolean vertical) {
		super(id, true);

		window = chatPage;

		width(22.0f * MainApp.resolutionScale + "px");
		height("*");

		min(0.0f);
		max(100.0f);
		initial(0.0f);
		stepSize(1.0f);
		buttonStepSize(1.0f);
	}
}

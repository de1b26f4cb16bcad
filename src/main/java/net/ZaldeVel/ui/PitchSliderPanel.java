/*
 * Takes the middle 60% of the Pitch row, 22 px tall times the resolution scale, and holds the
 * slider with the id sliderARFFPitch, with a left padding of 10 px times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PitchSliderPanel extends PanelBuilder {
	private PitchRow owner;

	PitchSliderPanel(PitchRow owner) {
		this.owner = owner;
		childLayoutHorizontal();
		height(22 * MainApp.resolutionScale + "px");
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		control(new PitchSlider(this, "sliderARFFPitch", false));
	}
}

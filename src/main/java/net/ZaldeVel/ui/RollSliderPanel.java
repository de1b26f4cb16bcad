/*
 * Takes the middle 60% of the Roll row and holds the slider with the id sliderARFFRoll, with a
 * left padding of 10 px times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class RollSliderPanel extends PanelBuilder {
	private RollRow owner;

	RollSliderPanel(RollRow owner) {
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		control(new RollSlider(this, "sliderARFFRoll", false));
	}
}

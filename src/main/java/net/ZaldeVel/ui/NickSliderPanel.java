/*
 * Takes the middle 60% of the Nick row and holds the slider with the id sliderARFFNick, with a
 * left padding of 10 px times the resolution scale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class NickSliderPanel extends PanelBuilder {
	private NickRow owner;

	NickSliderPanel(NickRow owner) {
		this.owner = owner;
		width("60%");
		childLayoutHorizontal();
		paddingLeft(10 * MainApp.resolutionScale + "px");
		control(new NickSlider(this, "sliderARFFNick", false));
	}
}

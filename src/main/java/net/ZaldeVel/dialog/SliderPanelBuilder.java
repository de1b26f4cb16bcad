/*
 * Builds the left 70% column of the slider row, padded 10 px scaled on the left, holding slider
 * "sliderSlow", which the popup and its subscribers find by that id.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class SliderPanelBuilder extends PanelBuilder {
	private SliderRowBuilder2 parent;

	SliderPanelBuilder(SliderRowBuilder2 parent) {
		this.parent = parent;
		this.width("70%");
		this.childLayoutHorizontal();
		this.paddingLeft(MainApp.resolutionScale * 10f + "px");
		this.control(new SlowMotionSliderBuilder(this, "sliderSlow", false));
	}
}

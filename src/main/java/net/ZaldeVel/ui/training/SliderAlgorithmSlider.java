/*
 * Builds a horizontal slider, 40% wide and 20 scaled pixels tall, that ranges over the whole
 * numbers 1 to 12 and starts at 3.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderAlgorithmSlider extends SliderBuilder {
    @SuppressWarnings("unused")
	private SliderAlgorithmRow owner;

    SliderAlgorithmSlider(SliderAlgorithmRow parent, String controlId, boolean isVertical) {
        super(controlId, false);
        owner = parent;
        width("40%");
        height(20f * MainApp.resolutionScale + "px");
        min(1f);
        max(12f);
        initial(3f);
        // A step of 1 for both dragging and the arrow buttons gives twelve positions: 1, 2, up to
        // 12.
        stepSize(1f);
        buttonStepSize(1f);
    }
}

/*
 * Configures the horizontal polar angle slider with a range of 0 to 90 that starts at its minimum,
 * 0.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingPolarSliderBuilder extends SliderBuilder {

    /**
     * Container panel for the slider.
     */
    private RingPolarSliderPanelBuilder panel;

    RingPolarSliderBuilder(final RingPolarSliderPanelBuilder parent, final String id, final boolean vert) {
        super(id, false);
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.min(0.0f);
        this.max(90.0f);
        this.initial(0.0f);
        // Steps of 1 over a span of 90 give 91 positions, and the arrow buttons move by the same
        // step.
        this.stepSize(1.0f);
        this.buttonStepSize(1.0f);
    }

}

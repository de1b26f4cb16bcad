/*
 * Configures the horizontal static transparency slider with a range of 0 to 100 that starts at its
 * maximum, 100.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingStaticTransparencySliderBuilder extends SliderBuilder {

    /**
     * Container panel for the slider.
     */
    private RingStaticTransparencySliderPanelBuilder panel;

    RingStaticTransparencySliderBuilder(final RingStaticTransparencySliderPanelBuilder parent, final String id, final boolean vert) {
        super(id, false);
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.min(0.0f);
        this.max(100.0f);
        this.initial(100.0f);
        this.stepSize(1.0f);
        // Steps of 1 over a span of 100 give 101 positions, and the arrow buttons move by the same
        // step.
        this.buttonStepSize(1.0f);
    }

}

/*
 * Configures the horizontal azimuth slider with a range of -180 to 180 that starts in the middle,
 * at 0.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

final class RingAzimuthSliderBuilder extends SliderBuilder {

    /**
     * Container panel for the slider.
     */
    private RingAzimuthSliderPanelBuilder panel;

    RingAzimuthSliderBuilder(final RingAzimuthSliderPanelBuilder parent, final String id, final boolean vert) {
        super(id, false);
        this.panel = parent;
        this.height((22 * resolutionScale) + "px");
        this.min(-180.0f);
        this.max(180.0f);
        this.initial(0.0f);
        // Steps of 2 over a span of 360 give 181 positions, and the arrow buttons move by the same
        // step.
        this.stepSize(2.0f);
        this.buttonStepSize(2.0f);
    }

}

/*
 * Defines the pitch factor slider. Unlike the nick and roll sliders it is symmetric around zero:
 * it spans -25 to 25 in unit steps, which is 51 positions, and starts at the centre.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Prepares the slider for the feed forward pitch factor. 
 */
final class FeedForwardPitchSlider extends SliderBuilder {

    private FeedForwardPitchSliderPanel parent;

    FeedForwardPitchSlider(FeedForwardPitchSliderPanel parent, String id, boolean focused) {
        super(id, false);
        this.parent = parent;
        height((22.0F * MainApp.resolutionScale) + "px");
        min(-25);
        max(25);
        initial(0);
        stepSize(1);
        buttonStepSize(1);
    }
}

/*
 * Builds the middle cell of the pitch row, 60% wide with scaled left padding, holding the slider
 * with id "slider1FFPitch". It also sets its own scaled 22-pixel height to match the row and the
 * slider.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 *  Prepares the sliders and associated panel for the feed forward pitch factor.
 */
final class FeedForwardPitchSliderPanel extends PanelBuilder {

    private FeedForwardPitchRow parent;

    FeedForwardPitchSliderPanel(FeedForwardPitchRow parent) {
        this.parent = parent;

        childLayoutHorizontal();
        height((22.0F * MainApp.resolutionScale) + "px");
        width("60%");
        childLayoutHorizontal();

        paddingLeft((10.0F * MainApp.resolutionScale) + "px");
        control(new FeedForwardPitchSlider(this, "slider1FFPitch", false));
    }
}

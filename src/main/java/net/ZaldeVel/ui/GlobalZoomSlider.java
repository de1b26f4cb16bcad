/*
 * Builds a horizontal slider that runs from 0 to 100 in steps of 1 and starts at 100. Its height
 * is 22px times resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GlobalZoomSlider extends SliderBuilder {
    private GlobalZoomSliderPanel parent;

    GlobalZoomSlider(final GlobalZoomSliderPanel parent0, final String id0, final boolean vertical0){
        // always horizontal, the flag is not used
        super(id0, false);
        parent = parent0;
        height(22.0f * MainApp.resolutionScale + "px");

        min(0.0f);
        max(100.0f);
        initial(100.0f);
        stepSize(1.0f);

        // Clicking the slider's buttons changes the value by 1, the same as stepSize.
        buttonStepSize(1.0f);
    }
}

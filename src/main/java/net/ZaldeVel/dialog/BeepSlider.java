/*
 * Configures the beep volume slider, which runs from 0 to 100, starts at 100, uses a step size of
 * 1 and moves 2 per button press. Its height is 22 px times the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

final class BeepSlider extends SliderBuilder
{
    @SuppressWarnings("unused")
    private BeepSliderPanel panel;

    BeepSlider(BeepSliderPanel panel, String id, boolean vertical)
    {
        super(id, false);
        this.panel = panel;

        height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");

        min(0.0f);
        max(100.0f);
        initial(100.0f);
        stepSize(1.0f);
        buttonStepSize(2.0f);
    }
}

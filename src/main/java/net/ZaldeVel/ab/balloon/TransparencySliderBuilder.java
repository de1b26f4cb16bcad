/*
 * Builds a horizontal slider, since false is passed as the vertical flag, 22 scaled pixels high.
 * It ranges from 0 to 100 in steps of 1 for both dragging and its buttons, and starts at 100.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class TransparencySliderBuilder extends SliderBuilder
{
    private SliderPanel parent;

    TransparencySliderBuilder(SliderPanel panel, String id, boolean vertical)
    {
    	super(id, false);
        this.parent = panel;

        this.height(22f*MainApp.resolutionScale + "px");
        this.min(0f);
        this.max(100f);
        this.initial(100f);
        this.stepSize(1f);
        this.buttonStepSize(1f);
    }
}

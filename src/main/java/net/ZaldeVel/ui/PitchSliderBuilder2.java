/*
 * Sets up the Pitch feed-forward slider, made horizontal by the false passed to super. It runs
 * from -25 to 25 in steps of 1 and starts at 0, giving 51 positions centered on zero.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PitchSliderBuilder2 extends SliderBuilder
{
    private PitchSliderPanelBuilder2 parent;
    
    PitchSliderBuilder2(final PitchSliderPanelBuilder2 parentArg, final String id, final boolean vertical) {
        super(id, false);
        this.parent = parentArg;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.min(-25.0f);
        this.max(25.0f);
        this.initial(0.0f);
        this.stepSize(1.0f);
        this.buttonStepSize(1.0f);
    }
}

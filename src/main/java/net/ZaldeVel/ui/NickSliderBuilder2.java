/*
 * Sets up the Nick feed-forward slider, made horizontal by the false passed to super. It runs from
 * 0 to 100 in steps of 1 and starts at 0, so it has 101 positions.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class NickSliderBuilder2 extends SliderBuilder
{
    private NickSliderPanelBuilder2 parent;
    
    NickSliderBuilder2(final NickSliderPanelBuilder2 parentArg, final String id, final boolean vertical) {
        super(id, false);
        this.parent = parentArg;
        this.height(22.0f * MainApp.resolutionScale + "px");
        this.min(0.0f);
        this.max(100.0f);
        this.initial(0.0f);
        this.stepSize(1.0f);
        this.buttonStepSize(1.0f);
    }
}

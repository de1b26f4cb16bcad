/*
 * Builds a slider from 0 to 100 that starts at 0 and moves in steps of 1, buttons included, and is
 * 20 pixels high times the resolution scale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

final class PercentSliderBuilder2 extends SliderBuilder {

    private ControlSliderPanelBuilder parent;

    PercentSliderBuilder2(ControlSliderPanelBuilder controlSliderPanelBuilder, String id, boolean ltr) {
        super(id, false);

        this.parent = controlSliderPanelBuilder;

        height((20.0f * MainApp.resolutionScale) + "px");
        min(0.0f);
        max(100.0f);
        initial(0.0f);
        stepSize(1.0f);
        buttonStepSize(1.0f);

    }

}

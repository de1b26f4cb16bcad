/*
 * Builds the vertical column of three labelled sliders (DR, expo and deadband), with each label
 * panel added directly above its slider and the right padding scaled by the resolution scale.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SliderColumnPanelBuilder extends PanelBuilder {
    private SliderRowPanelBuilder parent;

    SliderColumnPanelBuilder(SliderRowPanelBuilder parent) {
        this.parent = parent;
        
        childLayoutVertical();
        focusable(false);
        paddingRight(5 * MainApp.resolutionScale + "px");
        panel(new DrLabelPanel(this));
        // The ids start with #, so each slider is addressed as the enclosing control id plus this
        // suffix.
        control(new DrSlider(this, "#sliderDR", false));
        panel(new ExpoPanel(this));
        control(new ExpoSlider(this, "#sliderExpo", false));
        panel(new DeadBandPanel(this));
        control(new DeadBandSlider(this, "#sliderDeadBand", false));
    }
}

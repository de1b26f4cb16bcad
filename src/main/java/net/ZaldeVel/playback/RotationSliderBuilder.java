package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Rotation in degrees from -180 to 180, starting at zero; the buttons step by 10 and dragging by
 * 1.
 */
final class RotationSliderBuilder extends SliderBuilder {

    private RotationPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RotationSliderBuilder(RotationPanelBuilder owner, String id, boolean fireOnClick) {
        super(id, false);
        this.owner = owner;

        width(240f * MainApp.resolutionScale + "px");
        min(-180);
        max(180);
        initial(0);
        stepSize(1);
        buttonStepSize(10);
    }
    
}

package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Right range bound in percent from 0 to 100, starting at 100 so the whole recording is covered.
 */
final class RightSliderBuilder extends SliderBuilder {

    private RightPanelBuilder owner;  // keep in mind that this is the parent, not a predecessor!

    RightSliderBuilder(RightPanelBuilder owner, String id, boolean fireOnClick) {
        super(id, false);
        this.owner = owner;

        width(240f * MainApp.resolutionScale + "px");
        min(0);
        max(100);
        initial(100);
        stepSize(1);
        buttonStepSize(1);
    }
    
}

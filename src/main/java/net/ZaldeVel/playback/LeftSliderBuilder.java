package net.ZaldeVel.playback;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Left range bound in percent from 0 to 100, starting at 0; fireOnClick is unused.
 */
final class LeftSliderBuilder extends SliderBuilder {

    private LeftPanel owner;  // keep in mind that this is the parent, not a predecessor!

    LeftSliderBuilder(LeftPanel owner, String id, boolean fireOnClick) {
        super(id, false);
        this.owner = owner;

        width(240f * MainApp.resolutionScale + "px");
        min(0);
        max(100);
        initial(0);
        stepSize(1);
        buttonStepSize(1);
    }
}

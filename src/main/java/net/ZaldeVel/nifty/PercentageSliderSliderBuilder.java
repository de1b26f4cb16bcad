package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class PercentageSliderSliderBuilder extends SliderBuilder {
	 private PercentageSliderColumnBuilder parent;   

    PercentageSliderSliderBuilder(PercentageSliderColumnBuilder parent, String id, boolean vertical){
   // always horizontal; the flag argument is ignored
   super(id, false);
   this.parent = parent;
   super.height(20f * MainApp.resolutionScale + "px");
   super.min(-60f);
   super.max(60f);
   super.initial(0f);
   // With a step of 1 the slider has 121 positions, and each button click moves it by one.
   super.stepSize(1f);
   super.buttonStepSize(1f);
    }
}

package net.ZaldeVel.nifty;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoStickSliderBuilder extends SliderBuilder {
	 private ExpoStickColumnBuilder parent;   

    ExpoStickSliderBuilder(ExpoStickColumnBuilder parent, String id, boolean vertical){
   // always horizontal; the flag argument is ignored
   super(id, false);
   this.parent = parent;
   super.height(20f * MainApp.resolutionScale + "px");
   super.min(-100f);
   super.max(100f);
   super.initial(0f);
   // A step of 1 over that range gives 201 positions, and the arrow buttons move by the same
   // single step.
   super.stepSize(1f);
   super.buttonStepSize(1f);
    }
}

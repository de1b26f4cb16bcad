package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render the slider used to adjust the pitch to 
 * range from -25% upto +25%
 * 
 */
final class PitchSliderBuilder
extends SliderBuilder
{ private PitchSliderPanelBuilder parent;
  PitchSliderBuilder(PitchSliderPanelBuilder parent, String id, boolean vertical)
  { super(id, false);
    this.parent = parent;
    height(22.0F * MainApp.resolutionScale + "px");
    // The range is -25 to +25 in whole steps, which gives 51 positions with the centre at 0.
    min(-25.0F);
    max(25.0F);
    initial(0.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

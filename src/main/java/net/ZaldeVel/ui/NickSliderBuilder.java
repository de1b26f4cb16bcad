package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render the slider used to adjust the nick to 
 * range from 0% upto 100%
 * 
 */
final class NickSliderBuilder
extends SliderBuilder
{ private NickSliderPanelBuilder parent;
  NickSliderBuilder(NickSliderPanelBuilder parent, String id, boolean vertical)
  { super(id, false);
    this.parent = parent;
    height(22.0F * MainApp.resolutionScale + "px");
    // The range is 0 to 100 in whole steps, which gives 101 positions starting at 0.
    min(0.0F);
    max(100.0F);
    initial(0.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

/*
 * Configures the filter slider: 1 to 50 in steps of 1, starting at 10.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FilterSlider
  extends SliderBuilder
{
  private FilterSliderCell parent;
  
  FilterSlider(FilterSliderCell paramFilterSliderCell, String id, boolean disabled)
  {
    super(id, false);
    parent = paramFilterSliderCell;
    
    height(22.0F * MainApp.resolutionScale + "px");
    min(1.0F);
    max(50.0F);
    // Starting at 10 puts the knob 9 of the 49 steps above the minimum.
    initial(10.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

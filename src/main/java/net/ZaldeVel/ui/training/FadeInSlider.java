/*
 * Configures the fade-in slider: 1 to 50 in steps of 1, giving 50 positions, starting at 20.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FadeInSlider extends SliderBuilder
{
  private DynamicFadeInSliderCell parent;
  
  FadeInSlider(DynamicFadeInSliderCell parent, String id, boolean disabled)
  {
    // Passing false selects Nifty's horizontal slider.
    super(id, false);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    min(1.0F);
    max(50.0F);
    initial(20.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

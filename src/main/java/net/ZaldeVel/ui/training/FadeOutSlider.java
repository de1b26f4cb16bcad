/*
 * Configures the fade-out slider: 1 to 200 in steps of 1, starting at 10.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FadeOutSlider
  extends SliderBuilder
{
  private FadeOutSliderCell parent;
  
  FadeOutSlider(FadeOutSliderCell parent, String id, boolean disabled)
  {
    super(id, false);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    min(1.0F);
    // With step 1, dragging and the buttons both reach all 200 positions.
    max(200.0F);
    initial(10.0F);
    stepSize(1.0F);
    buttonStepSize(1.0F);
  }
}

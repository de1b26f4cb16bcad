/*
 * Configures the size slider: 50 to 250 in steps of 2, starting at 100.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SizeSlider2
  extends SliderBuilder
{
  private SizeSliderCell parent;
  
  SizeSlider2(SizeSliderCell parent, String id, boolean disabled)
  {
    super(id, false);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    min(50.0F);
    max(250.0F);
    initial(100.0F);
    // Steps of 2 over the 200-wide range give 101 positions.
    stepSize(2.0F);
    buttonStepSize(2.0F);
  }
}

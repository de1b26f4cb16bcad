/*
 * Configures the sliderLight slider over 0 to 125, starting at 100. It moves 1 per step and 2 per
 * button press, and its height is scaled by resolution.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LightSlider extends SliderBuilder
{
  private LightSliderCell owner;

  LightSlider(LightSliderCell paramLightSliderCell, String paramString, boolean paramBoolean)
  {
    // Passing false to SliderBuilder makes the slider horizontal.
    super(paramString, false);
    this.owner = paramLightSliderCell;

    height(22.0F * MainApp.resolutionScale + "px");
    min(0.0F);
    max(125.0F);
    initial(100.0F);
    stepSize(1.0F);
    buttonStepSize(2.0F);
  }
}

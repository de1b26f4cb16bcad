/*
 * Configures the sliderGravity slider over 0 to 200, starting at 100. Each step is 1, each button
 * press moves 2, and the height is 22px times the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GravitySlider extends SliderBuilder
{
  private GravitySliderCell owner;

  GravitySlider(GravitySliderCell paramGravitySliderCell, String paramString, boolean paramBoolean)
  {
    // Passing false to SliderBuilder makes the slider horizontal.
    super(paramString, false);
    this.owner = paramGravitySliderCell;

    height(22.0F * MainApp.resolutionScale + "px");
    min(0.0F);
    max(200.0F);
    initial(100.0F);
    stepSize(1.0F);
    buttonStepSize(2.0F);
  }
}

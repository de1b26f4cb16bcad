/*
 * Configures the sliderMagneticForce slider over 0 to 300, starting at 0. It moves 1 per step and
 * 2 per button press, and its height is 22px times the resolution scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticForceSlider extends SliderBuilder
{
  private MagneticForceSliderCell owner;

  MagneticForceSlider(MagneticForceSliderCell paramMagneticForceSliderCell, String paramString, boolean paramBoolean)
  {
    // Passing false to SliderBuilder makes the slider horizontal.
    super(paramString, false);
    this.owner = paramMagneticForceSliderCell;

    height(22.0F * MainApp.resolutionScale + "px");
    min(0.0F);
    max(300.0F);
    initial(0.0F);
    stepSize(1.0F);
    buttonStepSize(2.0F);
  }
}

/*
 * Configures the sliderMagneticDirection slider over 0 to 360, the degree range its readout shows.
 * It starts at 0, steps by 1 and moves 2 per button press, with its height scaled by resolution.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.slider.builder.SliderBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticDirectionSlider extends SliderBuilder
{
  private MagneticDirectionSliderCell owner;

  MagneticDirectionSlider(MagneticDirectionSliderCell paramMagneticDirectionSliderCell, String paramString, boolean paramBoolean)
  {
    // Passing false to SliderBuilder makes the slider horizontal.
    super(paramString, false);
    this.owner = paramMagneticDirectionSliderCell;

    height(22.0F * MainApp.resolutionScale + "px");
    min(0.0F);
    max(360.0F);
    initial(0.0F);
    stepSize(1.0F);
    buttonStepSize(2.0F);
  }
}

/*
 * Builds the left 75% cell of the light row, padded on the left by 10px times the scale, and holds
 * the slider with id sliderLight.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LightSliderCell extends PanelBuilder
{
  private LightSliderRow owner;

  LightSliderCell(LightSliderRow paramLightSliderRow)
  {
    this.owner = paramLightSliderRow;

    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    control(new LightSlider(this, "sliderLight", false));
  }
}

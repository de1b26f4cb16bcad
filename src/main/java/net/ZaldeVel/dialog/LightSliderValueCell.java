/*
 * Builds the right-aligned 25% cell that holds the light readout text, with id sliderLightValue,
 * to the right of the slider.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LightSliderValueCell extends PanelBuilder
{
  private LightSliderRow owner;

  LightSliderValueCell(LightSliderRow paramLightSliderRow)
  {
    this.owner = paramLightSliderRow;

    width("25%");

    childLayoutVertical();

    alignRight();

    text(new LightSliderValueText(this, "sliderLightValue"));
  }
}

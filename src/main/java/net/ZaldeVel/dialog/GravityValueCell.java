/*
 * Builds the right-aligned 25% cell that stacks the gravity readout text, with id
 * sliderGravityValue, beside the slider.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GravityValueCell extends PanelBuilder
{
  private GravitySliderRow owner;

  GravityValueCell(GravitySliderRow paramGravitySliderRow)
  {
    this.owner = paramGravitySliderRow;

    width("25%");

    childLayoutVertical();

    alignRight();

    text(new GravityValueText(this, "sliderGravityValue"));
  }
}

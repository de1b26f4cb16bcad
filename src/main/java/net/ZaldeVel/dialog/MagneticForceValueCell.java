/*
 * Builds the right-aligned 25% cell that holds the magnetic force readout, with id
 * sliderMagneticForceValue, beside the slider.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MagneticForceValueCell extends PanelBuilder
{
  private MagneticForceSliderRow owner;

  MagneticForceValueCell(MagneticForceSliderRow paramMagneticForceSliderRow)
  {
    this.owner = paramMagneticForceSliderRow;

    width("25%");

    childLayoutVertical();

    alignRight();

    text(new MagneticForceValueText(this, "sliderMagneticForceValue"));
  }
}

/*
 * Builds the right-aligned 25% cell holding the magnetic direction readout text, with id
 * sliderMagneticDirectionValue, next to the slider cell in the same row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MagneticDirectionValueCell extends PanelBuilder
{
  private MagneticDirectionSliderRow owner;

  MagneticDirectionValueCell(MagneticDirectionSliderRow paramMagneticDirectionSliderRow)
  {
    this.owner = paramMagneticDirectionSliderRow;

    width("25%");

    childLayoutVertical();

    alignRight();

    text(new MagneticDirectionValueText(this, "sliderMagneticDirectionValue"));
  }
}

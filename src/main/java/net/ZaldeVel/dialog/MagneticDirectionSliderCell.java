/*
 * Builds the left 75% cell of the magnetic direction row, padded on the left by 10px times the
 * resolution scale. It holds the slider with id sliderMagneticDirection.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticDirectionSliderCell extends PanelBuilder
{
  private MagneticDirectionSliderRow owner;

  MagneticDirectionSliderCell(MagneticDirectionSliderRow paramMagneticDirectionSliderRow)
  {
    this.owner = paramMagneticDirectionSliderRow;

    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    control(new MagneticDirectionSlider(this, "sliderMagneticDirection", false));
  }
}

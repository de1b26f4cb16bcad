/*
 * Builds the left 75% cell of the magnetic force row, padded on the left by 10px times the
 * resolution scale. It holds the slider with id sliderMagneticForce.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticForceSliderCell extends PanelBuilder
{
  private MagneticForceSliderRow owner;

  MagneticForceSliderCell(MagneticForceSliderRow paramMagneticForceSliderRow)
  {
    this.owner = paramMagneticForceSliderRow;

    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    control(new MagneticForceSlider(this, "sliderMagneticForce", false));
  }
}

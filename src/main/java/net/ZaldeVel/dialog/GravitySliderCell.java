/*
 * Builds the left 75% cell of the gravity row, padded on the left by 10px times the resolution
 * scale, and holds the slider with id sliderGravity.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GravitySliderCell extends PanelBuilder
{
  private GravitySliderRow owner;

  GravitySliderCell(GravitySliderRow paramGravitySliderRow)
  {
    this.owner = paramGravitySliderRow;

    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    control(new GravitySlider(this, "sliderGravity", false));
  }
}

/*
 * Lays out the magnetic direction slider cell (75%) and value cell (25%) horizontally in a row
 * 22px times the resolution scale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticDirectionSliderRow extends PanelBuilder
{
  private HudPanel owner;

  MagneticDirectionSliderRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    // The slider cell is added before the value cell, so the readout ends up on the right.
    panel(new MagneticDirectionSliderCell(this));
    panel(new MagneticDirectionValueCell(this));
  }
}

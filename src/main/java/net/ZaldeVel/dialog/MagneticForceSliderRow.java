/*
 * Lays the magnetic force slider cell (75%) beside its value cell (25%) in a horizontal row 22px
 * times the resolution scale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticForceSliderRow extends PanelBuilder
{
  private HudPanel owner;

  MagneticForceSliderRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new MagneticForceSliderCell(this));
    panel(new MagneticForceValueCell(this));
  }
}

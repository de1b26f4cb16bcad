/*
 * Lays the gravity slider cell (75%) and value cell (25%) side by side in a row 22px times the
 * scale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GravitySliderRow extends PanelBuilder
{
  private HudPanel owner;

  GravitySliderRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    // Added first, so the slider sits left of its readout.
    panel(new GravitySliderCell(this));
    panel(new GravityValueCell(this));
  }
}

/*
 * Builds a row 22px times the scale high with the speed label cell (75%) and the windLaminarSpeed
 * field (25%), which starts with the text 0.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindLaminarSpeedRow extends PanelBuilder
{
  /**
   * Package-visible because the label text reaches the HudPanel through this field.
   */
  HudPanel owner;

  WindLaminarSpeedRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new WindLaminarSpeedLabelCell(this));

    control(new WindLaminarSpeedField(this, "windLaminarSpeed", "0"));
  }
}

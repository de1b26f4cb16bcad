/*
 * Builds a row 22px times the scale high that pairs the direction label cell with a
 * NumberInputField named windLaminarDirection.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindLaminarDirectionRow extends PanelBuilder
{
  /**
   * Package-visible because the label text reaches the HudPanel through this field.
   */
  HudPanel owner;

  WindLaminarDirectionRow(HudPanel paramHudPanel)
  {

    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new WindLaminarDirectionLabelCell(this));

    control(new NumberInputField(this, "windLaminarDirection"));
  }
}

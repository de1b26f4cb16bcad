/*
 * Builds the left 75% cell of the wind speed row, padded on the left by 10px times the scale,
 * holding the localized speed label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindLaminarSpeedLabelCell extends PanelBuilder
{
  /**
   * Package-visible because WindLaminarSpeedLabelText walks through it to reach the HudPanel.
   */
  WindLaminarSpeedRow owner;

  WindLaminarSpeedLabelCell(WindLaminarSpeedRow paramWindLaminarSpeedRow)
  {
    this.owner = paramWindLaminarSpeedRow;

    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    text(new WindLaminarSpeedLabelText(this));
  }
}

/*
 * Places the light slider cell (75%) and its value cell (25%) side by side in a row 22px times the
 * scale high.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class LightSliderRow extends PanelBuilder
{
  private HudPanel owner;

  LightSliderRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();

    height(22.0F * MainApp.resolutionScale + "px");

    panel(new LightSliderCell(this));
    panel(new LightSliderValueCell(this));
  }
}

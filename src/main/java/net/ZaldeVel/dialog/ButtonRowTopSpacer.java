/*
 * Builds an empty, centred panel whose height is 16px times MainApp.resolutionScale, so a scale of
 * 1.5 gives "24.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ButtonRowTopSpacer extends PanelBuilder
{
  private HudPanel owner;

  ButtonRowTopSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}

/*
 * Builds an empty, centred spacer 6px times MainApp.resolutionScale high, so a scale of 1 gives
 * "6.0px".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GravityRowSpacer extends PanelBuilder
{
  private HudPanel owner;

  GravityRowSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();
    height(6.0F * MainApp.resolutionScale + "px");
  }
}

/*
 * Builds an empty, centred spacer 6px times MainApp.resolutionScale high; at a scale of 2 it is
 * 12.0px.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticForceGapSpacer extends PanelBuilder
{
  private HudPanel owner;

  MagneticForceGapSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();
    height(6.0F * MainApp.resolutionScale + "px");
  }
}

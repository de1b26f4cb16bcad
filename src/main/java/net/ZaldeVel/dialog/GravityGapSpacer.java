/*
 * Builds an empty, centred spacer 6px times MainApp.resolutionScale high, so a scale of 2 yields a
 * 12.0px gap.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class GravityGapSpacer extends PanelBuilder
{
  private HudPanel owner;

  GravityGapSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();
    height(6.0F * MainApp.resolutionScale + "px");
  }
}

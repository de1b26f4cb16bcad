/*
 * Builds an empty, centred spacer 6px times MainApp.resolutionScale high; at a scale of 1.5 that
 * is 9.0px.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class MagneticDirectionTopSpacer extends PanelBuilder
{
  private HudPanel owner;

  MagneticDirectionTopSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();
    height(6.0F * MainApp.resolutionScale + "px");
  }
}

/*
 * Builds an empty, centred spacer whose height is 6px times MainApp.resolutionScale, giving 9px of
 * space at a scale of 1.5.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindDirectionTopSpacer extends PanelBuilder
{
  private HudPanel owner;

  WindDirectionTopSpacer(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutCenter();

    height(" " + 6.0F * MainApp.resolutionScale + "px");
  }
}

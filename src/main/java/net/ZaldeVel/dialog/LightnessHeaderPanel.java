/*
 * Builds a header bar styled helixbar whose caption is a LightnessHeaderText.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class LightnessHeaderPanel extends PanelBuilder
{
  /**
   * Package-visible because LightnessHeaderText reads it to reach the localizer.
   */
  HudPanel owner;

  LightnessHeaderPanel(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    style("helixbar");

    text(new LightnessHeaderText(this));
  }
}

/*
 * Builds a header bar styled helixbar whose caption is a MagneticForceHeaderText.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MagneticForceHeaderPanel extends PanelBuilder
{
  /**
   * Package-visible because MagneticForceHeaderText reads it to reach the localizer.
   */
  HudPanel owner;

  MagneticForceHeaderPanel(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    style("helixbar");

    text(new MagneticForceHeaderText(this));
  }
}

/*
 * Builds a header bar styled helixbar whose caption is a GravityHeaderText.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GravityHeaderPanel extends PanelBuilder
{
  /**
   * Package-visible because GravityHeaderText reads it to reach the localizer.
   */
  HudPanel owner;

  GravityHeaderPanel(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    style("helixbar");

    text(new GravityHeaderText(this));
  }
}

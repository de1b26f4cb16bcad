/*
 * Builds a full-width spacer, 10 pixels times scale tall, between the flight mode header and the
 * drop-down panel.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FlightModeSpacerPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FlightModeSpacerPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    height(10.0F * MainApp.resolutionScale + "px");
    width("100%");
  }
}

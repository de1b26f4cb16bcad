/*
 * Builds a full-width spacer, 16 pixels times scale tall, that FlightModePanelBuilder places
 * between the feed forward header and the nick row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FeedForwardSpacerPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FeedForwardSpacerPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;
    height(16.0F * MainApp.resolutionScale + "px");
    width("100%");
  }
}

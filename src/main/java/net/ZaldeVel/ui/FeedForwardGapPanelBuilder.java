/*
 * Builds the spacer that FlightModePanelBuilder places between the nick and roll rows, 16 pixels
 * times scale tall, so a scale of 1.5 gives "24.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FeedForwardGapPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FeedForwardGapPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}

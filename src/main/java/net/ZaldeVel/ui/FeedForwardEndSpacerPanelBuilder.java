/*
 * Builds the spacer that FlightModePanelBuilder places between the roll and pitch rows, 16 pixels
 * times scale tall, so a scale of 2 gives "32.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FeedForwardEndSpacerPanelBuilder
extends PanelBuilder
{
  private FlightModePanelBuilder parent;

  FeedForwardEndSpacerPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;

    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}

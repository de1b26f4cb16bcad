/*
 * Builds the full-width, non-focusable header band in the mid theme colour that holds the flight
 * mode caption. FlightModePanelBuilder adds it first, and only when the owner has flight modes.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class FlightModeHeaderPanelBuilder extends PanelBuilder
{
  FlightModePanelBuilder parent;

  FlightModeHeaderPanelBuilder(FlightModePanelBuilder parent)
  { super();
    this.parent = parent;
    childLayoutVertical();
    focusable(false);
    backgroundColor(NiftyTheme.midColorHex);
    width("100%");
    paddingLeft(10.0F * MainApp.resolutionScale + "px");

    text(new FlightModeTextBuilder(this));
  }
}

/*
 * Builds the black, left-aligned flight mode caption, 20 pixels times scale tall with 4 pixels
 * times scale of padding. Its text is the "droneFlightMode" entry of the strings table, reached
 * through the parent chain, so every ancestor's parent field must already be set when this is
 * built.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Used to render the "Flight Mode" text label.
 * 
 */
final class FlightModeTextBuilder
extends TextBuilder
{
  private FlightModeHeaderPanelBuilder parent;

  FlightModeTextBuilder(FlightModeHeaderPanelBuilder parent)
  { super();
    this.parent = parent;

    alignLeft();
    textHAlignLeft();
    height(20.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4.0F * MainApp.resolutionScale + "px");
    color(Color.BLACK);

    text(parent.parent.parent.parent.parent.parent.owner.owner.owner.strings.get("droneFlightMode"));
  }
}

/*
 * Builds the black, left-aligned "Feed Forward Factors" caption, 20 pixels times scale tall and
 * padded 4 pixels times scale, in FontManager's current font.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Used to render the text label containing "Feed Forward Factors".
 * 
 */
final class FeedForwardHeaderTextBuilder
extends TextBuilder
{
  private FeedForwardHeaderPanelBuilder parent;

  FeedForwardHeaderTextBuilder(FeedForwardHeaderPanelBuilder parent)
  { super();
    this.parent = parent;

    alignLeft();
    textHAlignLeft();
    height(20.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    paddingLeft(4.0F * MainApp.resolutionScale + "px");
    color(Color.BLACK);

    // This text is a literal and not a strings table lookup, so unlike the flight mode caption it
    // stays the same whatever the strings hold.
    text("Feed Forward Factors");
  }
}

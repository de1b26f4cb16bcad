/*
 * Builds the black, left-aligned "Nick" caption, 22 pixels times scale tall to match the height
 * NickRowPanelBuilder gives the row. The word is a literal, not a strings table lookup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Used to render the text label for Nick control.
 * 
 */
final class NickLabelTextBuilder
extends TextBuilder
{
  private NickLabelPanelBuilder parent;

  NickLabelTextBuilder(NickLabelPanelBuilder parent)
  { super();
    this.parent = parent;

    height(22.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    textHAlignLeft();

    text("Nick");
  }
}

package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Used to render the text label showing the current roll feed forward.
 * 
 */
final class RollValueTextBuilder
extends TextBuilder
{
  private RollValuePanelBuilder parent;

  RollValueTextBuilder(RollValuePanelBuilder parent, String id)
  { super(id);
    this.parent = parent;

    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    textHAlignRight();
    // Starts at "0%" to match the slider's initial value.
    text("0%");
  }
}

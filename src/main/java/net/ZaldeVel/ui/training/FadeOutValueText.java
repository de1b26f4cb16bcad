/*
 * Creates the right-aligned black fade-out readout, full cell width and scaled 22 pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FadeOutValueText
  extends TextBuilder
{
  private FadeOutValuePanel parent;
  
  FadeOutValueText(FadeOutValuePanel parent, String id)
  {
    super(id);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    

    String fontPath = FontManager.getInstance().getFontName();
    
    font(fontPath);
    

    textHAlignRight();
    color(Color.BLACK);
    // "0.0s" is the starting text; its id lets other code look the element up and replace it.
    text("0.0s");
  }
}

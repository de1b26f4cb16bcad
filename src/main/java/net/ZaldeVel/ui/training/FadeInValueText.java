/*
 * Creates the right-aligned black readout, full cell width and scaled 22 pixels high, under the id
 * given by its caller.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FadeInValueText
  extends TextBuilder
{
  private FadeInValuePanel parent;
  
  FadeInValueText(FadeInValuePanel parent, String id)
  {
    super(id);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    

    String fontPath = FontManager.getInstance().getFontName();
    
    font(fontPath);
    

    textHAlignRight();
    color(Color.BLACK);
    // "0.0s" is only the starting text; the id lets other code find the element and replace it.
    text("0.0s");
  }
}

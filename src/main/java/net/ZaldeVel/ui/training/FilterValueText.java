/*
 * Creates the right-aligned black filter readout, full cell width and scaled 22 pixels high, in
 * the FontManager font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class FilterValueText
  extends TextBuilder
{
  private FilterValuePanel parent;
  
  FilterValueText(FilterValuePanel parent, String id)
  {
    super(id);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    


    String fontPath = FontManager.getInstance().getFontName();
    
    font(fontPath);
    

    textHAlignRight();
    color(Color.BLACK);
    // Starting text only; other code can find the element by its id and replace it.
    text("0.0s");
  }
}

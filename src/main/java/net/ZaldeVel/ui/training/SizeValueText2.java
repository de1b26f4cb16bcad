/*
 * Creates the right-aligned black size readout, full cell width and scaled 22 pixels high.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class SizeValueText2
  extends TextBuilder
{
  private SizeValuePanel parent;
  
  SizeValueText2(SizeValuePanel parent, String id)
  {
    super(id);
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    
    String fontPath = FontManager.getInstance().getFontName();
    
    font(fontPath);
    
    textHAlignRight();
    color(Color.BLACK);
    // "0%" is only the starting text; other code can find the element by its id and replace it.
    text("0%");
  }
}

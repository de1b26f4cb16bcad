/*
 * Creates a black, left-aligned, scaled 22 pixel label in the FontManager font.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class HeightLabel2
  extends TextBuilder
{
  private ThresholdLabelCell parent;
  
  HeightLabel2(ThresholdLabelCell parent)
  {
    this.parent = parent;
    
    height(22.0F * MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();
    color(Color.BLACK);
    // The caption is the "height" entry of the texts reached up the parent chain through
    // mainBuilder and owner.
    text(parent.parent.parent.mainBuilder.owner.texts.getText("height"));
  }
}

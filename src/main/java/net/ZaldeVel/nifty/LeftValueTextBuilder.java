/*
 * Builds the left percentage label, 47 scaled pixels wide and as tall as its row, right-aligned so
 * the number sits against the spacer and the bar.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class LeftValueTextBuilder extends TextBuilder {

  private DoublePercentageValuesPanel parent;

  LeftValueTextBuilder(DoublePercentageValuesPanel newparent, String id){
	  super(id);
	  parent = newparent;
    textHAlignRight();
    height("100%");
    width(47*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    // Shows 0% until the text is changed through the #leftValue id.
    text("0%");
  }
  
}

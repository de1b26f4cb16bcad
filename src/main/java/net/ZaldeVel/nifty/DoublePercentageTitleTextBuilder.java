/*
 * Builds the header title of the double-percentage control: full-width, left-aligned black text in
 * the helixtext style, 22 scaled pixels tall, with its text starting empty.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class DoublePercentageTitleTextBuilder extends TextBuilder {

  private DoublePercentageHeaderPanel parent;

  DoublePercentageTitleTextBuilder(DoublePercentageHeaderPanel newparent, String id){
	  super(id);
	  parent = newparent;
    // Not focusable, so keyboard focus passes over the title.
    focusable(false);
    paddingLeft(4*MainApp.resolutionScale + "px");
    style("helixtext");
    textHAlignLeft();
    height(22*MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    text("");
  }
  
}

/*
 * Builds the mini-stick title: full-width, left-aligned black helixtext, 22 scaled pixels tall
 * inside the 25-scaled-pixel header.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class MiniStickTitleTextBuilder extends TextBuilder {

  private MiniStickHeaderPanel parent;

  MiniStickTitleTextBuilder(MiniStickHeaderPanel newparent, String id){
	  super(id);
	  parent = newparent;
    focusable(false);
    paddingLeft(4*MainApp.resolutionScale + "px");
    style("helixtext");
    textHAlignLeft();
    height(22*MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    // The text comes from the $title control parameter.
    text("$title");
  }
  
}

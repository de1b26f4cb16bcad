/*
 * Builds the black, left-aligned item name text, 270 scaled pixels wide, with its text taken from
 * the $theName parameter.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class SelectionItemNameTextBuilder extends TextBuilder {

  private SelectionItemNamePanel parent;

  SelectionItemNameTextBuilder(SelectionItemNamePanel newparent, String id){
	  super(id);
	  parent = newparent;
    width(270*MainApp.resolutionScale + "px");
    alignLeft();
    // Wrapping breaks a name longer than 270 scaled pixels onto more lines, while the item around
    // it stays 20 scaled pixels tall and clips its children.
    wrap(true);
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(Color.BLACK);
    paddingLeft(4*MainApp.resolutionScale + "px");
    text("$theName");
  }
  
}

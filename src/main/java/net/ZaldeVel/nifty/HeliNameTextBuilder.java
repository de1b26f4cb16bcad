/*
 * Builds the heli name label in the theme's white, left-aligned, 20 scaled pixels tall, with its
 * text starting empty.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HeliNameTextBuilder extends TextBuilder {

  private HeliInfoPanel parent;

  HeliNameTextBuilder(HeliInfoPanel newparent, String id){
	  super(id);
	  parent = newparent;
    // A width of * lets the name fill whatever the 20-scaled-pixel checkbox beside it leaves.
    width("*");
    alignLeft();
    textHAlignLeft();
    height(20*MainApp.resolutionScale + "px");
    font(FontManager.getInstance().getFontName());
    color(NiftyTheme.whiteColor);
    text("");
  }
  
}
